/*
 * Runs the whole application against an empty H2 database with no schema generation, so every
 * repository query fails, and checks how the two APIs turn that failure into an answer. The JSON
 * is compared in strict mode, so the body must hold exactly success and message, the two keys
 * prepareExceptionBean adds, and nothing more.
 */
package com.taldanex.log.alarm;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;

/**
 * An empty database without DDL generation, so every query fails. EclipseLink keeps one session
 * a name in the JVM, so this context's gets a name of its own.
 */
@SpringBootTest(properties = { "spring.datasource.url=jdbc:h2:mem:empty",
        "spring.jpa.properties.eclipselink.ddl-generation=none",
        "spring.jpa.properties.eclipselink.session-name=empty" })
@AutoConfigureMockMvc
@ExtendWith(OutputCaptureExtension.class)
class PersistenceFailureTest {

    @Autowired
    private MockMvc mvc;

    @Test
    void findAllAnswersTheExceptionsStatusAndBeanAndLogsIt(CapturedOutput output) throws Exception {
        // Status 500 is the value SpartanPersistenceException.getHttpStatus gives, and the message
        // is the one the repository put in the exception.
        this.mvc.perform(get("/LogModule/findAll").contentType(MediaType.APPLICATION_JSON))
                .andExpect(status().isInternalServerError())
                .andExpect(content().json("{\"success\":false,\"message\":\"Error in retrieving entity\"}", true));
        // Sprinkler's logger is created from its own class, so its name in the captured output,
        // next to the message, shows the failure went through logger.error and did not only reach
        // the response.
        assertThat(output).contains("com.spartan.sprinkler.core.Sprinkler", "Error in retrieving entity");
    }

    @Test
    void loggerUpdateAnswersTheExceptionsStatusWhenTheMergeFails() throws Exception {
        // The merge of id 1 fails because art_log_config does not exist; its message differs from
        // findAll's, so each endpoint's own wording is checked.
        this.mvc.perform(put("/Logger/update").contentType(MediaType.APPLICATION_JSON)
                .content("{\"id\":\"1\",\"logLevel\":\"DEBUG\"}")).andExpect(status().isInternalServerError())
                .andExpect(content().json("{\"success\":false,\"message\":\"Error in entity updation\"}", true));
    }
}
