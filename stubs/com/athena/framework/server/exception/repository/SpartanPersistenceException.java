// Stand-in for the maker's framework class of this name, which no registry serves.
package com.athena.framework.server.exception.repository;

import com.athena.framework.server.bean.ResponseBean;
import com.spartan.sprinkler.core.Sprinkler;

import org.springframework.http.HttpStatus;

/**
 * A failure of the database; unchecked, so a @Transactional repository rolls back and hands it on.
 */
public class SpartanPersistenceException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    /**
     * @param message what failed
     * @param cause the persistence failure
     */
    public SpartanPersistenceException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * @return the status a client is answered with
     */
    public HttpStatus getHttpStatus() {
        return HttpStatus.INTERNAL_SERVER_ERROR;
    }

    /**
     * Logs this failure and builds the answer for it.
     *
     * @param logger where the failure is logged
     * @param runtimeLogInfo what the log entry is tagged with
     * @return a bean with success false and the message
     */
    public ResponseBean prepareExceptionBean(Sprinkler logger, Object runtimeLogInfo) {
        logger.error(runtimeLogInfo, getMessage(), this);
        ResponseBean responseBean = new ResponseBean();
        responseBean.add("success", false);
        responseBean.add("message", getMessage());
        return responseBean;
    }
}
