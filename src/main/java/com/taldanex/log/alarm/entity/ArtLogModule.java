package com.taldanex.log.alarm.entity;

import com.taldanex.logger.shared.AuditPropertiesEntity;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.eclipse.persistence.annotations.Cache;
import org.eclipse.persistence.annotations.CacheType;
import org.eclipse.persistence.config.CacheIsolationType;

/**
 * ISOLATED keeps instances out of EclipseLink's shared cache, so each persistence context reads
 * its own copy. The expiry is in milliseconds.
 */
@Entity
@Table(name = "art_log_module")
@Cache(type = CacheType.CACHE, isolation = CacheIsolationType.ISOLATED, size = 64000,
        expiry = 1, alwaysRefresh = false, disableHits = false)
public class ArtLogModule extends AuditPropertiesEntity {
    @Id
    @GeneratedValue(generator = "UUIDGenerator")
    @Basic(optional = false)
    @Column(name = "id")
    private String id;

    @Column(name = "log_module_name")
    private String name;

    @Column(name = "connector_order_id")
    private String connectorOrder;

    @Column(name = "severity")
    private Integer severity;

    @Column(name = "id_range_starts_with")
    private Integer idRangeStartsWith;

    @Column(name = "system_defined")
    private boolean isSystemDefined;

    /**
     * The alarm side owns the link through its logmodule field, so an alarm with no logmodule is
     * saved without log_module_id. Every operation, merge included, cascades to the alarms, and
     * EAGER loads them with each module.
     */
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER, mappedBy = "logmodule")
    private List<ArtAppAlarm> appAlarm;

    /**
     * appAlarm stays null here and in the three-argument String constructor. addLogAlaram and
     * toXMLString need the list, which comes from JPA loading, setAppAlarm or the (String, int,
     * String) constructor.
     */
    public ArtLogModule() {

    }

    /**
     * @param name:name
     * @param connectorOrder :connectorOrder
     * @param severity : severity
     */
    public ArtLogModule(String name, String connectorOrder, Integer severity) {
        super();
        this.name = name;
        this.connectorOrder = connectorOrder;
        this.severity = severity;
    }

    public ArtLogModule(String _name, int _severity, String _connectorOrder) {
        this.name = _name;
        this.severity = _severity;
        this.appAlarm = new ArrayList<ArtAppAlarm>();
        this.connectorOrder = _connectorOrder;
    }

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
     * @return idRangeStartsWith {@linkplain Integer}
     */
    public Integer getIdRangeStartsWith() {
        return this.idRangeStartsWith;
    }

    /**
     * @return isSystemDefined
     */
    public boolean isSystemDefined() {
        return this.isSystemDefined;
    }

    /**
     * @param isSystemDefined the isSystemDefined to set
     */
    public void setSystemDefined(boolean isSystemDefined) {
        this.isSystemDefined = isSystemDefined;
    }

    /**
     * @param idRangeStartsWith "the idRangeStartsWith to set" {@linkplain Integer}
     */
    public void setIdRangeStartsWith(Integer idRangeStartsWith) {
        this.idRangeStartsWith = idRangeStartsWith;
    }

    /**
     * @return the {@linkplain ArtAppAlarm}
     */
    public List<ArtAppAlarm> getAppAlarm() {
        return this.appAlarm;
    }

    /**
     * @param appAlarm "the app to set" {@linkplain ArtAppAlarm}
     */
    public void setAppAlarm(List<ArtAppAlarm> appAlarm) {
        this.appAlarm = appAlarm;
    }

    /**
     * @return connectorOrder {@linkplain String}
     */
    public String getConnectorOrder() {
        return this.connectorOrder;
    }

    /**
     * @param connectorOrder {@linkplain String}
     */
    public void setConnectorOrder(String connectorOrder) {
        this.connectorOrder = connectorOrder;
    }

    /**
     * @param name "the name to set" {@linkplain String}
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @param severity "the severity to set" {@linkplain Integer}
     */
    public void setSeverity(Integer severity) {
        this.severity = severity;
    }

    /**
     * This method is used for add ArtAppAlarm Object
     * 
     * @param _appAlarm : ArtAppAlarm object
     */
    public void addLogAlaram(ArtAppAlarm _appAlarm) {
        // Only adds to the list. The alarm's logmodule is not set, so the caller must set it for
        // the link to be stored.
        this.appAlarm.add(_appAlarm);
    }

    /**
     * This method is used for find ArtAppAlarm Object
     * 
     * @param _key : index in the alarm list
     * @return ArtAppAlarm object
     */
    public ArtAppAlarm getLogAlarm(Integer _key) {
        // _key is a position in the list, not an alarmId. A position outside the list throws
        // IndexOutOfBoundsException, and a null key throws NullPointerException on unboxing.
        return this.appAlarm.get(_key);
    }

    /**
     * This method is used for get Name of Module
     * 
     * @return name
     */
    public String getName() {
        return this.name;
    }

    /**
     * This method is used for get Severity of Module
     * 
     * @return severity
     */
    public Integer getSeverity() {
        return this.severity;
    }

    @Override
    public String toString() {
        // Prints each alarm through ArtAppAlarm.toString, which leaves out the module, so the
        // output does not recurse.
        return "ArtLogModule [id=" + this.id + ", name=" + this.name + ", connectorOrder="
                + this.connectorOrder + ", severity=" + this.severity + ", idRangeStartsWith="
                + this.idRangeStartsWith + ", isSystemDefined=" + this.isSystemDefined
                + ", appAlarm=" + this.appAlarm + "]";
    }

    /**
     * @return buf {@linkplain String}
     */
    public String toXMLString() {
        // Wraps every alarm's XML, in list order, in one LogModule element. For example, name
        // "db", severity 3 and connectorOrder "c" with no alarms give <LogModule name="db"
        // severity="3" connectorOrder="c"> and </LogModule>. id, idRangeStartsWith and
        // isSystemDefined are not written.
        StringBuilder buf = new StringBuilder();
        buf.append("<LogModule name=\"");
        buf.append(this.name);
        buf.append("\" severity=\"");
        buf.append(getSeverity());
        buf.append("\" connectorOrder=\"");
        buf.append(this.connectorOrder);
        buf.append("\">\n");
        for (ArtAppAlarm app : this.appAlarm) {
            buf.append(app.toXMLString());
        }
        buf.append("</LogModule>\n");
        return buf.toString();
    }

}
