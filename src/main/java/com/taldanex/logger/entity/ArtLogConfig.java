package com.taldanex.logger.entity;

import com.taldanex.logconfig.model.AppLogConfig;
import com.taldanex.logger.shared.AuditPropertiesEntity;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The stored log configuration.
 */
@Entity
@Table(name = "art_log_config")
public class ArtLogConfig extends AuditPropertiesEntity {

    @Id
    @GeneratedValue(generator = "UUIDGenerator")
    @Basic(optional = false)
    @Column(name = "id")
    private String id;

    @Column(name = "log_level")
    private String logLevel;

    /**
     * @param id {@linkplain String}
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @param logLevel the logLevel to set {@linkplain String}
     */
    public void setLogLevel(String logLevel) {
        this.logLevel = logLevel;
    }

    /**
     * @return the {@linkplain AppLogConfig} with the same id and level
     */
    public AppLogConfig toBean() {
        AppLogConfig bean = new AppLogConfig();
        bean.setId(this.id);
        bean.setLogLevel(this.logLevel);
        return bean;
    }
}
