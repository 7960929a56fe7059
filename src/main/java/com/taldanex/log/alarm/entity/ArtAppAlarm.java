/*
 * A JPA entity stored in table art_app_alarm that holds one alarm: its alarm number, severity,
 * connector order, message, diagnosis and solution text. Each alarm belongs to one ArtLogModule
 * through the log_module_id column, and that module keeps the alarms in a list mapped by this
 * class's logmodule field. The seven-argument constructor picks the connector order, using the
 * module's value when the alarm has none. toXMLString renders the alarm as an AppAlarm element,
 * and ArtLogModule.toXMLString places these elements inside its LogModule element.
 */
package com.taldanex.log.alarm.entity;

import com.taldanex.logger.shared.AuditPropertiesEntity;
import com.fasterxml.jackson.annotation.JsonIgnore;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.eclipse.persistence.annotations.Cache;

/**
 * alwaysRefresh makes EclipseLink overwrite cached instances with the row data each time a query
 * returns them.
 */
@Entity
@Table(name = "art_app_alarm")
@Cache(alwaysRefresh = true)
public class ArtAppAlarm extends AuditPropertiesEntity {

    /**
     * The id is a string filled by the generator named UUIDGenerator when the row is persisted;
     * neither the no-argument constructor nor the six-argument one sets it.
     */
    @Id
    @GeneratedValue(generator = "UUIDGenerator")
    @Basic(optional = false)
    @Column(name = "id")
    private String id;

    @Column(name = "alarm_id")
    private Integer alarmId;

    @Column(name = "severity")
    private Integer severity;

    /**
     * The Java field is named connectorOrder, but it maps to column connector_order_id.
     */
    @Column(name = "connector_order_id")
    private String connectorOrder;


    @Column(name = "message")
    private String message;

    @Column(name = "diagnose")
    private String diagnose;

    @Column(name = "solution")
    private String solution;

    /**
     * Jackson skips this back-reference, which stops module-to-alarms-to-module recursion when
     * modules are serialized. It also means an alarm read from JSON arrives with logmodule null,
     * and because this side owns the join column, the caller must set it before saving.
     */
    @JsonIgnore
    @ManyToOne
    @JoinColumn(name = "log_module_id", referencedColumnName = "id")
    private ArtLogModule logmodule;

    public ArtAppAlarm() {
    }

    /**
     * Leaves id and logmodule null until they are set later.
     */
    public ArtAppAlarm(Integer alarmId, Integer severity, String connectorOrder, String message,
            String diagnose, String solution) {
        this.alarmId = alarmId;
        this.severity = severity;
        this.connectorOrder = connectorOrder;
        this.message = message;
        this.diagnose = diagnose;
        this.solution = solution;
    }

    /**
     * alarmId is left null here. With _logAlaramconnectionOrder null and _moduleconnectorOrder
     * "C7", connectorOrder becomes "C7"; with "C3" and "C7", it becomes "C3".
     */
    public ArtAppAlarm(String _id, Integer _severity, String _message, String _diag,
            String _solution, String _logAlaramconnectionOrder, String _moduleconnectorOrder) {
        this.id = _id;
        this.severity = _severity;
        this.message = _message;
        this.diagnose = _diag;
        this.solution = _solution;

        // when connection order of art_log_alarm is null then the connection order will be
        // connection order of art_log_module
        if (_logAlaramconnectionOrder == null) {
            this.connectorOrder = _moduleconnectorOrder;
        } else {
            // This has the same effect as assigning the field directly, because setConnectorOrder
            // does nothing but assign.
            this.setConnectorOrder(_logAlaramconnectionOrder);
        }
    }

    /**
     * @return alarmId {@linkplain Integer}
     */
    public Integer getAlarmId() {
        return this.alarmId;
    }

    /**
     * @param alarmId the alarmId to set {@linkplain Integer}
     */
    public void setAlarmId(Integer alarmId) {
        this.alarmId = alarmId;
    }


    /**
     * @return logmodule
     */
    public ArtLogModule getLogmodule() {
        return this.logmodule;
    }

    /**
     * @param logmodule the logmodule to set
     */
    public void setLogmodule(ArtLogModule logmodule) {
        this.logmodule = logmodule;
    }

    /**
     * @return connectorOrder
     */
    public String getConnectorOrder() {
        return this.connectorOrder;
    }

    /**
     * @param connectorOrder the connectorOrder to set
     */
    public void setConnectorOrder(String connectorOrder) {
        this.connectorOrder = connectorOrder;
    }

    /**
     * @return id
     */
    public String getId() {
        return this.id;
    }

    /**
     * @return severity
     */
    public Integer getSeverity() {
        return this.severity;
    }

    /**
     * @return message
     */
    public String getMessage() {
        return this.message;
    }

    /**
     * @return diagnose
     */
    public String getDiagnose() {
        return this.diagnose;
    }

    /**
     * @return solution
     */
    public String getSolution() {
        return this.solution;
    }

    /**
     * @param id the id to set
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @param severity the severity to set
     */
    public void setSeverity(Integer severity) {
        this.severity = severity;
    }

    /**
     * @param message the message to set
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * @param diagnose the diagnose to set
     */
    public void setDiagnose(String diagnose) {
        this.diagnose = diagnose;
    }

    /**
     * @param solution the solution to set
     */
    public void setSolution(String solution) {
        this.solution = solution;
    }

    /**
     * logmodule is left out because ArtLogModule.toString prints its alarm list through this
     * method, so including it would recurse.
     */
    @Override
    public String toString() {
        return "ArtAppAlarm [id=" + this.id + ", alarmId=" + this.alarmId + ", severity="
                + this.severity + ", connectorOrder=" + this.connectorOrder + ", message="
                + this.message + ", diagnose=" + this.diagnose + ", solution=" + this.solution
                + "]";
    }

    /**
     * @return buf
     */
    public String toXMLString() {
        // For id "a1", severity 2, connectorOrder "C7", message "Disk full" and null diagnose and
        // solution, the result is <AppAlarm id="a1" severity="2" connectorOrder="C7">, a newline,
        // <message>Disk full</message>, a newline, then </AppAlarm> and a newline. Any null
        // attribute or message is appended as the text "null".
        StringBuilder buf = new StringBuilder();
        buf.append("<AppAlarm id=\"");
        buf.append(this.id);
        buf.append("\" severity=\"");
        buf.append(this.severity);
        buf.append("\" connectorOrder=\"");
        buf.append(this.connectorOrder);
        buf.append("\">\n");
        buf.append("<message>");
        buf.append(this.message);
        buf.append("</message>\n");

        // The diag and solution elements appear only when their values are non-null; the diagnosis
        // element is named diag, not diagnose.
        if (this.diagnose != null) {
            buf.append("<diag>");
            buf.append(this.diagnose);
            buf.append("</diag>\n");
        }
        if (this.solution != null) {
            buf.append("<solution>");
            buf.append(this.solution);
            buf.append("</solution>\n");
        }
        // alarmId and logmodule are never written into the XML.
        buf.append("</AppAlarm>\n");
        return buf.toString();
    }
}
