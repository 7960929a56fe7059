/*
 * A REST controller under /LogModule that exposes PUT /update and GET /findAll and hands the work
 * to ArtLogModuleRepository. Each reply is a ResponseBean with success, message and data entries.
 * A SpartanPersistenceException is returned as the bean that exception builds, with the
 * exception's own HTTP status. Any other exception yields BAD_REQUEST with its message appended.
 */
package com.taldanex.log.alarm.service;

import com.taldanex.log.alarm.entity.ArtAppAlarm;
import com.taldanex.log.alarm.entity.ArtLogModule;
import com.taldanex.log.alarm.repository.ArtLogModuleRepository;
import com.athena.framework.server.bean.ResponseBean;
import com.athena.framework.server.exception.repository.SpartanPersistenceException;
import com.athena.framework.server.helper.RuntimeLogInfoHelper;
import com.spartan.sprinkler.core.Sprinkler;

import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * API for Log Module
 *
 */
@RestController
@RequestMapping("/LogModule")
public class ArtLogModuleService {

    @Autowired
    private RuntimeLogInfoHelper runtimeLogInfoHelper;

    @Autowired
	private Sprinkler taldanexLogger;
    
    @Autowired
	private ArtLogModuleRepository repo; 

	/**
     * API for update ArtLogModule
     * @param entity Model class Object
     * @param request {@linkplain HttpServletRequest}
     * @return {@linkplain HttpEntity}
     */
    @RequestMapping(value = "/update", consumes = "application/json", method = RequestMethod.PUT)
    public HttpEntity<ResponseBean> update(@RequestBody ArtLogModule entity,
            HttpServletRequest request) {

    	ResponseBean responseBean = new ResponseBean();
    	HttpStatus httpStatus = HttpStatus.OK;
        try {
            // Alarms deserialized from JSON have a null logmodule because of @JsonIgnore, so each
            // one is pointed back at this module; otherwise the merge would not write their
            // log_module_id. If the request has no alarm list, iterator() throws a
            // NullPointerException, and the generic catch turns it into a 400.
            Iterator<ArtAppAlarm> appAlarmIterator = entity.getAppAlarm().iterator();
            while (appAlarmIterator.hasNext()) {
                ArtAppAlarm appAlarm = appAlarmIterator.next();

                appAlarm.setLogmodule(entity);
            }
            // The merge cascades to the alarms, so the module and its alarms are stored in one
            // transactional call.
            repo.update(entity);
            responseBean.add("success", true);
        	responseBean.add("message", "Successfully updated ");
        	// On success, data is an empty string rather than the updated entity.
        	responseBean.add("data", "");
        } catch (SpartanPersistenceException e) {
        	httpStatus = e.getHttpStatus();
        	// The exception builds the error bean itself, using the logger and the current runtime
        	// log info, and the method returns it at once with that exception's status.
        	responseBean = e.prepareExceptionBean(taldanexLogger, runtimeLogInfoHelper.getRuntimeLogInfo());
        	return new ResponseEntity<ResponseBean>(responseBean,  e.getHttpStatus());
		} catch (Exception e) {
        	responseBean.add("success", "false");
        	responseBean.add("message", " Error in updating entity" + e.getMessage());
        	httpStatus = HttpStatus.BAD_REQUEST; 
        }
        
        // Reached with 200 on success or with 400 from the generic catch.
        return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
       
    }

    /**
     * API for findAll
     * @return {@linkplain HttpEntity}
     */
    @RequestMapping(value = "/findAll", consumes = "application/json", method = RequestMethod.GET)
    public HttpEntity<ResponseBean> findAll() {

        ResponseBean responseBean = new ResponseBean();
    	HttpStatus httpStatus = HttpStatus.OK;
        try {
            // Each module is serialized with its alarms, and each alarm's logmodule is left out by
            // @JsonIgnore.
            List<ArtLogModule> lstLogModule = repo.findAll();
            responseBean.add("success", true);
        	responseBean.add("message", "Successfully retrived ");
        	responseBean.add("data", lstLogModule);  
        } catch (SpartanPersistenceException e) {
        	httpStatus = e.getHttpStatus();
        	responseBean = e.prepareExceptionBean(taldanexLogger, runtimeLogInfoHelper.getRuntimeLogInfo());
        	return new ResponseEntity<ResponseBean>(responseBean,  e.getHttpStatus());
		} catch (Exception e) {
        	responseBean.add("success", false);
        	responseBean.add("message", " Error in retriveing entity" + e.getMessage());
        	httpStatus = HttpStatus.BAD_REQUEST;
        }
        
        return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
       
    }

}
