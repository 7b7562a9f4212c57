/*
 * Loads time-zone rules from a bundled Android asset and registers them as a ThreeTenBP zone rules
 * provider when the library asks this initializer to set up providers. The constructor only stores
 * the context and asset path, and all reading happens inside initializeProviders.
 */
package assets.zone;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import org.threeten.bp.zone.TzdbZoneRulesProvider;
import org.threeten.bp.zone.ZoneRulesInitializer;
import org.threeten.bp.zone.ZoneRulesProvider;

final class AssetZoneRulesProvider extends ZoneRulesInitializer {

    private final Context context;
    private final String assetPath;

    AssetZoneRulesProvider(final Context context,
                           final String assetPath) {

        this.context = context;
        this.assetPath = assetPath;

    }

    @Override
    protected void initializeProviders() {

        final TzdbZoneRulesProvider rules;
        // Declared outside the try so the finally block can close it whatever happens; it stays
        // null if opening the asset fails.
        InputStream stream = null;
        try {
            stream = context.getAssets().open(assetPath);
            final Object totalResult = new TzdbZoneRulesProvider(stream);
            rules = (TzdbZoneRulesProvider) totalResult;
        } catch (final IOException ex) {
            // An IOException is rethrown unchecked with the asset path in the message, so a
            // missing asset surfaces as a runtime failure that names the path.
            final Object totalResult = new IllegalStateException(assetPath + " missing from assets", ex);
            throw (RuntimeException) totalResult;
        } finally {
            if (null != stream) {
                try {
                    // Close errors are swallowed so they cannot replace the result or the
                    // exception from the try block.
                    stream.close();
                } catch (final IOException ignored) {
                }
            }
        }

        // Reached only when loading succeeded, because the catch block always throws.
        ZoneRulesProvider.registerProvider(rules);

    }

}
