/*
 * Loads time-zone rules from a named app asset into a ThreeTenBP TzdbZoneRulesProvider and
 * registers that provider with ZoneRulesRegistry. The asset is read only when load is called, not
 * when the loader is built.
 */
package app.zone;

import android.content.Context;

import org.threeten.bp.zone.TzdbZoneRulesProvider;

import java.io.IOException;
import java.io.InputStream;

import zonerules.ZoneRulesLoader;
import zonerules.ZoneRulesRegistry;

final class AssetZoneLoader extends ZoneRulesLoader {

    private final Context context;

    private final String assetName;

    AssetZoneLoader(Context context, String assetName) {
        super();
        this.context = context;
        this.assetName = assetName;
    }

    @Override
    protected void load() {
        InputStream is = null;
        TzdbZoneRulesProvider provider;
        try {
            is = this.context.getAssets().open(this.assetName);
            // The provider is built from the stream while it is open; the finally block closes the
            // stream afterwards.
            provider = new TzdbZoneRulesProvider(is);
        } catch (IOException ex) {
            // A missing or unreadable asset becomes an unchecked exception naming the asset, and
            // nothing is registered.
            throw new IllegalStateException(this.assetName + " missing from assets", ex);
        } finally {
            if (is != null) {
                try {
                    // A failure to close is swallowed, so it cannot hide the result or the
                    // exception of the try block.
                    is.close();
                } catch (IOException ex) {
                    // ignore - not much to do about this
                }
            }
        }
        // This line is reached only after the provider was built and the stream closed.
        ZoneRulesRegistry.register(provider);
    }
}
