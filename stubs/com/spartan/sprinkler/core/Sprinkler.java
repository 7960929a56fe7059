// Stand-in for the maker's logging framework class of this name, which no registry serves.
package com.spartan.sprinkler.core;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import org.springframework.stereotype.Component;

/**
 * The application's logger; hands on to SLF4J.
 */
@Component
public class Sprinkler {

    private final Logger logger = LoggerFactory.getLogger(Sprinkler.class);

    /**
     * @param runtimeLogInfo what the entry is tagged with
     * @param message what failed
     * @param cause the failure
     */
    public void error(Object runtimeLogInfo, String message, Throwable cause) {
        this.logger.error("[{}] {}", runtimeLogInfo, message, cause);
    }
}
