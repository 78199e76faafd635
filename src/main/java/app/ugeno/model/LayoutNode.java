/*
 * Reads a template JSON document on demand: each getter looks its key up in the wrapped JSONObject
 * on every call. Template does the same for one node's name, id, visibility, props, events and
 * children. Missing objects come back as new empty JSONObjects and missing arrays as empty lists.
 * Only getRoot and the string getters can return null.
 */
package app.ugeno.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A template: its root node ("main"), the list item nodes ("recycler"), its events and meta.
 * A node is {"name", "id", "visibility", "props", "events", "children"}.
 */
public class LayoutNode {
    private final JSONObject json;
    private final JSONObject data;
    private final JSONObject enums;

    public LayoutNode(JSONObject json, JSONObject data) {
        this(json, data, null);
    }

    public LayoutNode(JSONObject json, JSONObject data, JSONObject enums) {
        // A null document becomes an empty object, so every section then reads as absent instead
        // of throwing.
        this.json = json == null ? new JSONObject() : json;
        this.data = data;
        this.enums = enums;
    }

    public Template getRoot() {
        JSONObject main = json.optJSONObject("main");
        // Null when there is no "main" object; isValid rejects a null template.
        return main == null ? null : new Template(main);
    }

    public List<Template> getRecyclerTemplates() {
        return Template.list(json.optJSONArray("recycler"));
    }

    public JSONObject getEvents() {
        JSONObject events = json.optJSONObject("events");
        // A fresh empty object on each call when absent, so anything written to it is not kept in
        // the document.
        return events == null ? new JSONObject() : events;
    }

    public JSONObject getMeta() {
        JSONObject meta = json.optJSONObject("meta");
        return meta == null ? new JSONObject() : meta;
    }

    public static boolean isValid(Template template) {
        // Valid means present with a non-null, non-empty name.
        return template != null && template.getName() != null && !template.getName().isEmpty();
    }

    public static class Template {
        private final JSONObject node;

        public Template(JSONObject node) {
            this.node = node;
        }

        static List<Template> list(JSONArray nodes) {
            List<Template> templates = new ArrayList<>();
            if (nodes != null) {
                for (int i = 0; i < nodes.length(); i++) {
                    // Entries that are not objects are skipped, so result positions can differ
                    // from array positions. For example, [{…}, "x", {…}] gives two templates.
                    JSONObject child = nodes.optJSONObject(i);
                    if (child != null) {
                        templates.add(new Template(child));
                    }
                }
            }
            return templates;
        }

        public String getName() {
            // A missing key gives null; a value that is not a string comes back as its text, such
            // as 5 as "5".
            return node.optString("name", null);
        }

        public String getId() {
            return node.optString("id", null);
        }

        public String getVisibility() {
            return node.optString("visibility", null);
        }

        /**
         * Never null.
         */
        public JSONObject getAttributes() {
            JSONObject props = node.optJSONObject("props");
            return props == null ? new JSONObject() : props;
        }

        public JSONObject getEvents() {
            JSONObject events = node.optJSONObject("events");
            return events == null ? new JSONObject() : events;
        }

        public List<Template> getChildren() {
            // Builds new Template wrappers on each call.
            return list(node.optJSONArray("children"));
        }
    }
}
