/*
 * Expands ${...} placeholders in template text by evaluating each enclosed expression against JSON
 * data and splicing the results into the surrounding text.
 */
package app.ugeno.parser;

import org.json.JSONObject;

import expression.JsonExpression;

/**
 * Fills a template value: each ${expression} is replaced by its value against the data (nothing
 * for null); other text stays as written.
 */
public final class TemplateParser {

    public static String parse(String template, JSONObject data) {
        // Null, or text with no placeholder, comes back as the same object without copying.
        if (template == null || !template.contains("${")) {
            return template;
        }
        JSONObject context = data == null ? new JSONObject() : data;
        StringBuilder result = new StringBuilder();
        int position = 0;
        while (position < template.length()) {
            int start = template.indexOf("${", position);
            // The first '}' after "${" ends the expression, so "a${x}b" with x = 5 gives "a5b";
            // with no closing brace the rest of the text, "${" included, is copied literally.
            int end = start < 0 ? -1 : template.indexOf('}', start);
            if (start < 0 || end < 0) {
                result.append(template, position, template.length());
                break;
            }
            result.append(template, position, start);
            Object value = JsonExpression.parse(template.substring(start + 2, end)).evaluate(context);
            if (value != null) {
                result.append(value);
            }
            // Scanning resumes just past the '}', so adjacent placeholders such as "${a}${b}" are
            // each expanded.
            position = end + 1;
        }
        return result.toString();
    }
}
