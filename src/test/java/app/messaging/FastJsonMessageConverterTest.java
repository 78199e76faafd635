/*
 * Checks FastJsonMessageConverter in both directions. Byte and string payloads parse into a
 * public-field bean, while other payload types give null. Outgoing objects become UTF-8 JSON
 * bytes; JSON text passes through as it is, plain strings get quoted, and a String payload class
 * makes the payload text instead of bytes.
 */
package app.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.springframework.messaging.Message;
import org.springframework.messaging.support.MessageBuilder;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

public class FastJsonMessageConverterTest {

    /**
     * Public static with public fields, so fastjson can create and fill it without accessors.
     */
    public static class Word {
        public String text;
        public int count;
    }

    @Test
    public void readsBytesAndStringsAndWritesJson() {
        FastJsonMessageConverter converter = new FastJsonMessageConverter();
        // Non-ASCII text checks that the bytes are decoded as UTF-8.
        Message<byte[]> bytes = MessageBuilder.withPayload("{\"text\":\"你好\",\"count\":2}".getBytes(StandardCharsets.UTF_8)).build();
        Word word = (Word) converter.fromMessage(bytes, Word.class);
        assertEquals("你好", word.text);
        assertEquals(2, word.count);

        Word fromString = (Word) converter.fromMessage(MessageBuilder.withPayload("{\"count\":5}").build(), Word.class);
        assertEquals(5, fromString.count);
        // An Integer payload is neither bytes nor text, so the result is expected to be null.
        assertNull(converter.fromMessage(MessageBuilder.withPayload(42).build(), Word.class));

        Message<?> out = converter.toMessage(word, null);
        // The output is parsed back with fastjson into a Map so the fields can be checked
        // independently of key order.
        Map<?, ?> json = com.alibaba.fastjson.JSON.parseObject(new String((byte[]) out.getPayload(), StandardCharsets.UTF_8), Map.class);
        assertEquals("你好", json.get("text"));
        assertEquals(2, json.get("count"));
    }

    @Test
    public void jsonTextPassesThroughUnquoted() {
        FastJsonMessageConverter converter = new FastJsonMessageConverter();
        // A string that is already JSON is expected to be sent unchanged rather than quoted.
        Message<?> json = converter.toMessage("{\"a\":1}", null);
        assertEquals("{\"a\":1}", new String((byte[]) json.getPayload(), StandardCharsets.UTF_8));
        Message<?> plain = converter.toMessage("hello", null);
        // Non-JSON text is serialized as a JSON string literal, with quotes.
        assertEquals("\"hello\"", new String((byte[]) plain.getPayload(), StandardCharsets.UTF_8));

        converter.setSerializedPayloadClass(String.class);
        // After switching the payload class, the payload is a String, not bytes.
        assertEquals("{\"a\":1}", converter.toMessage("{\"a\":1}", null).getPayload());
        // The int array serializes as a JSON array.
        assertEquals("{\"b\":[1,2]}", converter.toMessage(Collections.singletonMap("b", new int[]{1, 2}), null).getPayload());
    }
}
