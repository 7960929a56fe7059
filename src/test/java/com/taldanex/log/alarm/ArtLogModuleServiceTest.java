/*
 * Drives the /LogModule update and findAll endpoints through MockMvc against a whole Spring
 * context, then reads the stored rows back with JdbcTemplate, so ids and counts are checked in the
 * database as well as in the JSON. The tests do not clear the tables, so each uses its own module
 * name ("db", "listed") and finds its module by name instead of assuming an empty list. findModule
 * returns the JSON of a listed module, which the first test edits and sends again to exercise an
 * update of an existing row.
 */
package com.taldanex.log.alarm;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.startsWith;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

/**
 * The /LogModule API through the real controller, repository and EclipseLink on in-memory H2.
 */
@SpringBootTest(properties = "spring.datasource.url=jdbc:h2:mem:backend")
@AutoConfigureMockMvc
class ArtLogModuleServiceTest {

    /**
     * Matches an uppercase hexadecimal id in 8-4-4-4-12 groups, the form the UUIDGenerator ids are
     * expected to take; lowercase hex would fail it.
     */
    private static final String UUID = "[0-9A-F]{8}-[0-9A-F]{4}-[0-9A-F]{4}-[0-9A-F]{4}-[0-9A-F]{12}";

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    private final ObjectMapper json = new ObjectMapper();

    private ResultActions send(String body) throws Exception {
        return this.mvc.perform(put("/LogModule/update").contentType(MediaType.APPLICATION_JSON).content(body));
    }

    /**
     * Returns the first module in the findAll data array whose name equals the given one, or null
     * when none does; it also asserts that the listing succeeded, so a broken findAll fails the
     * caller here.
     */
    private ObjectNode findModule(String name) throws Exception {
        String body = this.mvc.perform(get("/LogModule/findAll").contentType(MediaType.APPLICATION_JSON))
                .andExpect(status().isOk()).andExpect(jsonPath("$.success").value(true))
                .andReturn().getResponse().getContentAsString();
        // Iterating a JsonNode walks the elements of the array; each is cast to ObjectNode so the
        // caller can change fields and resend it.
        for (Object module : this.json.readTree(body).get("data")) {
            if (name.equals(((ObjectNode) module).get("name").asText())) {
                return (ObjectNode) module;
            }
        }
        return null;
    }

    @Test
    void updateStoresModuleWithAlarmsAndUpdatesItInPlace() throws Exception {
        // The body has no id, so a new module row and two alarm rows linked to it are expected;
        // the message is matched exactly, trailing space included.
        send("{\"name\":\"db\",\"connectorOrder\":\"c1\",\"severity\":3,\"idRangeStartsWith\":100,"
                + "\"systemDefined\":true,\"appAlarm\":[{\"alarmId\":1,\"severity\":2,\"message\":\"m1\"},"
                + "{\"alarmId\":2,\"severity\":4,\"message\":\"m2\"}]}")
                .andExpect(status().isOk()).andExpect(jsonPath("$.success").value(true))
                .andExpect(jsonPath("$.message").value("Successfully updated "));
        // The generated id is read by name from the table so the checks that follow can be keyed
        // on it.
        String moduleId = this.jdbc.queryForObject("select id from art_log_module where log_module_name = 'db'",
                String.class);
        assertThat(moduleId).matches(UUID);
        List<Map<String, Object>> alarms = this.jdbc.queryForList(
                "select id from art_app_alarm where log_module_id = ?", moduleId);
        assertThat(alarms).hasSize(2).allSatisfy(row -> assertThat((String) row.get("id")).matches(UUID));

        // The resent JSON keeps the id that findAll returned, with severity 5 and a third alarm
        // that has no severity; one "db" row with severity 5 and three alarms shows that the
        // module was updated in place and not duplicated.
        ObjectNode module = findModule("db");
        module.put("severity", 5);
        module.withArray("appAlarm").addObject().put("alarmId", 3).put("message", "m3");
        send(module.toString()).andExpect(status().isOk());
        assertThat(this.jdbc.queryForObject("select severity from art_log_module where id = ?", Integer.class,
                moduleId)).isEqualTo(5);
        assertThat(this.jdbc.queryForObject("select count(*) from art_log_module where log_module_name = 'db'",
                Integer.class)).isEqualTo(1);
        assertThat(this.jdbc.queryForObject("select count(*) from art_app_alarm where log_module_id = ?",
                Integer.class, moduleId)).isEqualTo(3);

        // A body holding only a name is expected to get 400; success is matched here as the string
        // "false", and the message by its prefix, leading space included.
        send("{\"name\":\"none\"}").andExpect(status().isBadRequest())
                .andExpect(jsonPath("$.success").value("false"))
                .andExpect(jsonPath("$.message").value(startsWith(" Error in updating entity")));
    }

    @Test
    void findAllListsModulesWithTheirAlarms() throws Exception {
        send("{\"name\":\"listed\",\"severity\":1,\"appAlarm\":[{\"alarmId\":7,\"message\":\"m7\"}]}")
                .andExpect(status().isOk());
        ObjectNode module = findModule("listed");
        assertThat(module.get("id").asText()).matches(UUID);
        assertThat(module.get("appAlarm")).hasSize(1);
        assertThat(module.get("appAlarm").get(0).get("message").asText()).isEqualTo("m7");
        // Each alarm in the listing must have no logmodule key, so the link back to its module
        // does not appear in the JSON.
        assertThat(module.get("appAlarm").get(0).has("logmodule")).isFalse();
    }
}
