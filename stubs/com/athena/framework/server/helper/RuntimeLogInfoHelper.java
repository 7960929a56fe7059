// Stand-in for the maker's framework class of this name, which no registry serves.
package com.athena.framework.server.helper;

import org.springframework.stereotype.Component;

/**
 * Tells what a log entry is tagged with.
 */
@Component
public class RuntimeLogInfoHelper {

    /**
     * @return the name of the thread serving the current request
     */
    public String getRuntimeLogInfo() {
        return Thread.currentThread().getName();
    }
}
