/*
 * Exercises the /Logger update and findAll endpoints over MockMvc on the in-memory backend
 * database, and uses JdbcTemplate to clear the table directly. update asserts status 200 and
 * success true itself, so the tests only pass it bodies. findAll is expected to return a single
 * configuration object under data, not an array, which is why paths such as $.data.id are used.
 */
package com.taldanex.logger;

import static org.hamcrest.Matchers.startsWith;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.jayway.jsonpath.JsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

/**
 * The /Logger API through the real controller, repository and EclipseLink on in-memory H2.
 */
@SpringBootTest(properties = "spring.datasource.url=jdbc:h2:mem:backend")
@AutoConfigureMockMvc
class ArtLoggerServiceTest {

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    private ResultActions findAll() throws Exception {
        return this.mvc.perform(get("/Logger/findAll").contentType(MediaType.APPLICATION_JSON));
    }

    private void update(String body) throws Exception {
        this.mvc.perform(put("/Logger/update").contentType(MediaType.APPLICATION_JSON).content(body))
                .andExpect(status().isOk()).andExpect(jsonPath("$.success").value(true));
    }

    @Test
    void updateStoresTheLevelAndUpdatesTheSameRow() throws Exception {
        // Sent without an id, so the generator assigns one; findAll then hands that id back for
        // the second update.
        update("{\"logLevel\":\"DEBUG\"}");
        String body = findAll().andExpect(status().isOk()).andExpect(jsonPath("$.data.logLevel").value("DEBUG"))
                .andReturn().getResponse().getContentAsString();
        String id = JsonPath.read(body, "$.data.id");

        // The same id sent again with ERROR comes back with ERROR, so the row it names was updated
        // rather than a second one added; toEntity copies the id onto the entity that is merged.
        update("{\"id\":\"" + id + "\",\"logLevel\":\"ERROR\"}");
        findAll().andExpect(jsonPath("$.data.id").value(id)).andExpect(jsonPath("$.data.logLevel").value("ERROR"));
    }

    @Test
    void findAllWithNoConfigurationAnswersBadRequest() throws Exception {
        // With no row left, findAll is expected to answer 400; success is checked as a boolean
        // here, and the message by its prefix, leading space included.
        this.jdbc.update("delete from art_log_config");
        findAll().andExpect(status().isBadRequest()).andExpect(jsonPath("$.success").value(false))
                .andExpect(jsonPath("$.message").value(startsWith(" Error in retriveing entity")));
    }
}
