package com.taldanex.logconfig.model;

import com.taldanex.logger.entity.ArtLogConfig;

/**
 * The log configuration as the /Logger API reads and writes it.
 */
public class AppLogConfig {

    private String id;

    private String logLevel;

    /**
     * @return id {@linkplain String}
     */
    public String getId() {
        return this.id;
    }

    /**
     * @param id {@linkplain String}
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return logLevel {@linkplain String}
     */
    public String getLogLevel() {
        return this.logLevel;
    }

    /**
     * @param logLevel the logLevel to set {@linkplain String}
     */
    public void setLogLevel(String logLevel) {
        this.logLevel = logLevel;
    }

    /**
     * @return the {@linkplain ArtLogConfig} to merge, with the same id and level
     */
    public ArtLogConfig toEntity() {
        ArtLogConfig entity = new ArtLogConfig();
        entity.setId(this.id);
        entity.setLogLevel(this.logLevel);
        return entity;
    }
}
