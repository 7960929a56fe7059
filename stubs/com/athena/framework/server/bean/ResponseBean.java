// Stand-in for the maker's framework class of this name, which no registry serves.
package com.athena.framework.server.bean;

import com.fasterxml.jackson.annotation.JsonAnyGetter;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The body of every answer: one JSON object of the keys added, in the order added.
 */
public class ResponseBean {

    private final Map<String, Object> values = new LinkedHashMap<String, Object>();

    /**
     * @param key name of the JSON field
     * @param value its value
     */
    public void add(String key, Object value) {
        this.values.put(key, value);
    }

    /**
     * @return the fields Jackson writes
     */
    @JsonAnyGetter
    public Map<String, Object> getValues() {
        return this.values;
    }
}
