package app.encoding;

import androidx.annotation.NonNull;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import encoders.Encoder;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import encoders.ValueEncoder;
import encoders.ValueEncoderContext;
import config.ConfigBuilder;
import config.Configurator;

/**
 * Builds encoders from registered object and value encoders.
 */
public final class EncoderConfig implements ConfigBuilder<EncoderConfig> {
    /**
     * Fallback handed to every writer; it writes nothing and throws an EncodingException naming
     * the value's canonical class name.
     */
    private static final ObjectEncoder<Object> DEFAULT_ENCODER = (obj, ctx) -> throwNoEncoder(obj, ctx);
    private static final ValueEncoder<String> STRING_ENCODER = (v, ctx) -> encodeString(v, ctx);
    private static final ValueEncoder<Boolean> BOOLEAN_ENCODER = (v, ctx) -> encodeBoolean(v, ctx);
    /**
     * DateEncoder implements the raw ValueEncoder, so it bridges to the typed encode method below.
     */
    private static final DateEncoder DATE_ENCODER = new DateEncoder();

    /**
     * A class lives in at most one of these two maps: each register method removes it from the
     * other map.
     */
    private final Map<Class<?>, ObjectEncoder<?>> objectEncoders = new HashMap<>();
    private final Map<Class<?>, ValueEncoder<?>> valueEncoders = new HashMap<>();
    private ObjectEncoder<Object> fallbackEncoder = DEFAULT_ENCODER;
    private boolean ignoreNullValues = false;

    /**
     * Creates an instance of `EncoderConfig` with the default String, Boolean and Date value encoders registered.
     */
    public EncoderConfig() {
        // These defaults can be replaced; registering an object encoder for one of these classes
        // drops its value encoder.
        registerValueEncoder(String.class, STRING_ENCODER);
        registerValueEncoder(Boolean.class, BOOLEAN_ENCODER);
        registerValueEncoder(Date.class, DATE_ENCODER);
    }

    private static void throwNoEncoder(Object obj, ObjectEncoderContext ctx) {
        throw new EncodingException("Couldn't find encoder for type "
                + obj.getClass().getCanonicalName());
    }

    private static void encodeString(String v, ValueEncoderContext ctx) throws IOException {
        ctx.add(v);
    }

    private static void encodeBoolean(Boolean v, ValueEncoderContext ctx) throws IOException {
        ctx.add(v);
    }

    /**
     * Creates an `Encoder` object with our preexisting configuration.
     *
     * @return An object that implements encoder protocols with our configuration.
     */
    @NonNull
    public Encoder createEncoder() {
        return new Encoder() {
            @Override
            public void encode(@NonNull Object o, @NonNull Writer writer) throws IOException {
                // The builder's fields are read on every call, so settings changed after
                // createEncoder affect later encodes.
                JsonWriter jsonWriter = new JsonWriter(
                        writer, objectEncoders, valueEncoders, fallbackEncoder, ignoreNullValues);
                jsonWriter.add(o, false);
                // Reached only if add returns normally; when add throws, close is not called.
                jsonWriter.close();
            }

            @Override
            public String encodeToString(@NonNull Object o) {
                StringWriter writer = new StringWriter();
                try {
                    encode(o, writer);
                } catch (IOException ignored) {
                    // errors are swallowed; whatever was written so far is returned
                }
                return writer.toString();
            }
        };
    }

    /**
     * Applies the given configurator to this builder.
     *
     * @param configurator The `Configurator` to apply.
     * @return An object that includes our configuration.
     */
    @NonNull
    public EncoderConfig configure(@NonNull Configurator configurator) {
        configurator.configure(this);
        return this;
    }

    /**
     * Sets whether or not we ignore values that are `null`.
     *
     * @param ignoreNullValues A `boolean` indicating if `null` values should be ignored.
     * @return An object that includes our configuration.
     */
    @NonNull
    public EncoderConfig setIgnoreNullValues(boolean ignoreNullValues) {
        this.ignoreNullValues = ignoreNullValues;
        return this;
    }

    @NonNull
    @Override
    public <T> EncoderConfig registerEncoder(@NonNull Class<T> clazz, @NonNull ObjectEncoder<? super T> encoder) {
        // Removing the value encoder makes this object encoder the only one registered for clazz.
        objectEncoders.put(clazz, encoder);
        valueEncoders.remove(clazz);
        return this;
    }

    /**
     * Overrides the default `ValueEncoder` associated with a type.
     *
     * @param clazz          The `Class` to encode.
     * @param valueEncoder   The `ValueEncoder` to associate with the `Class`.
     * @param <T>            The class to encode.
     * @return An object that includes our configuration.
     */
    @NonNull
    public <T> EncoderConfig registerValueEncoder(
            @NonNull Class<T> clazz, @NonNull ValueEncoder<? super T> valueEncoder) {
        valueEncoders.put(clazz, valueEncoder);
        objectEncoders.remove(clazz);
        return this;
    }

    /**
     * Encodes dates as UTC timestamp strings.
     */
    private static final class DateEncoder implements ValueEncoder {
        private static final DateFormat DATE_FORMAT;

        static {
            // Locale.US keeps digits and symbols fixed whatever the device locale. The quoted 'Z'
            // is literal text, correct only because the next line sets UTC. Example: new Date(0)
            // formats as "1970-01-01T00:00:00.000Z".
            DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        @Override
        public void encode(@NonNull Object value,
                @NonNull Object ctx) throws IOException {
            // Any value that is not a Date fails here with a ClassCastException.
            encode((Date) value, (ValueEncoderContext) ctx);
        }

        public void encode(@NonNull Date value, @NonNull ValueEncoderContext ctx)
                throws IOException {
            ctx.add(DATE_FORMAT.format(value));
        }
    }
}
