/*
 * Spring messaging converter that reads and writes payloads as JSON with fastjson, taking charset,
 * parser and serializer settings from one FastJsonConfig at each call. It declares
 * application/json in UTF-8, but its checks accept every class and ignore message headers. Writing
 * yields bytes or a string according to the base class's serialized payload class.
 */
package app.messaging;

import com.alibaba.fastjson.support.config.FastJsonConfig;

import com.alibaba.fastjson.JSON;

import java.nio.charset.Charset;

import org.springframework.messaging.Message;
import org.springframework.messaging.MessageHeaders;
import org.springframework.messaging.converter.AbstractMessageConverter;
import org.springframework.util.MimeType;

public class FastJsonMessageConverter extends AbstractMessageConverter {

    /**
     * Read at each conversion, so replacing it through setConfig or this public field changes
     * later conversions in both directions.
     */
    public FastJsonConfig config = new FastJsonConfig();

    public FastJsonMessageConverter() {
        super(new MimeType("application", "json", Charset.forName("UTF-8")));
    }

    @Override
    public boolean supports(Class<?> clazz) {
        return true;
    }

    @Override
    public boolean canConvertFrom(Message<?> message, Class<?> clazz) {
        // Overrides the base check, so the content-type header is not consulted; with supports
        // always true, every message is accepted.
        return supports(clazz);
    }

    @Override
    public boolean canConvertTo(Object payload, MessageHeaders headers) {
        return supports(payload.getClass());
    }


    @Override
    public Object convertFromInternal(Message<?> message
            , Class<?> targetClass, Object conversionHint) {

        Object payload = message.getPayload();

        if (payload instanceof byte[]) {

            return JSON.parseObject((byte[]) payload, config.getCharset(), targetClass
                    , config.getParserConfig(), config.getParseProcess()
                    , JSON.DEFAULT_PARSER_FEATURE, config.getFeatures());

        } else if (payload instanceof String) {

            return JSON.parseObject((String) payload, targetClass
                    , config.getParserConfig(), config.getParseProcess()
                    , JSON.DEFAULT_PARSER_FEATURE, config.getFeatures());

        } else {
            // Any payload that is neither bytes nor a String yields null.
            return null;
        }

    }

    @Override
    public Object convertToInternal(Object payload, MessageHeaders headers
            , Object conversionHint) {

        if (byte[].class == getSerializedPayloadClass()) {

            if (payload instanceof String) {
                String text = (String) payload;
                // A String that already parses as JSON is sent as its bytes unchanged, e.g.
                // {"a":1}; a plain word like hello is not valid JSON, so it is serialized below as
                // a quoted JSON string.
                if (JSON.isValid(text)) {
                    return text.getBytes(config.getCharset());
                }
            }

            payload = JSON.toJSONBytesWithFastJsonConfig(config.getCharset(), payload
                    , config.getSerializeConfig(), config.getSerializeFilters(), config.getDateFormat()
                    , JSON.DEFAULT_GENERATE_FEATURE, config.getSerializerFeatures());

        } else {

            // Same pass-through rule as the byte branch, returning the text itself.
            if (payload instanceof String && JSON.isValid((String) payload)) {
                return payload;
            }

            payload = JSON.toJSONString(payload
                    , config.getSerializeConfig(), config.getSerializeFilters(), config.getDateFormat()
                    , JSON.DEFAULT_GENERATE_FEATURE, config.getSerializerFeatures());

        }

        return payload;
    }

    public void setConfig(FastJsonConfig config) {
        this.config = config;
    }

    public FastJsonConfig getConfig() {
        return config;
    }

}
