/*
 * Exposes the log configuration store over REST under /Logger, turning repository results into a
 * ResponseBean wrapped in a ResponseEntity. Each handler calls the repository once and fills
 * success, message and data keys. A SpartanPersistenceException builds its own error body and
 * supplies the HTTP status. Any other exception becomes a 400 response with the exception message
 * appended.
 */
package com.taldanex.logger.service;

import com.taldanex.logconfig.model.AppLogConfig;
import com.taldanex.logger.entity.ArtLogConfig;
import com.taldanex.logger.repository.ArtLoggerRepository;
import com.athena.framework.server.bean.ResponseBean;
import com.athena.framework.server.exception.repository.SpartanPersistenceException;
import com.athena.framework.server.helper.RuntimeLogInfoHelper;
import com.spartan.sprinkler.core.Sprinkler;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/Logger")
public class ArtLoggerService {
	@Autowired
	private RuntimeLogInfoHelper runtimeLogInfoHelper;
	@Autowired
	private Sprinkler sprinkler;
	@Autowired
	private ArtLoggerRepository repo;

	@RequestMapping(value = "/update", consumes = MediaType.APPLICATION_JSON_VALUE, method = RequestMethod.PUT)
	public HttpEntity<ResponseBean> update(@RequestBody AppLogConfig bean, HttpServletRequest request) {
		ResponseBean responseBean = new ResponseBean();
		HttpStatus httpStatus = HttpStatus.OK;
		try {
			// The JSON body is bound to an AppLogConfig and converted to an entity before the
			// merge, so a runtime failure during that conversion lands in the generic catch below.
			repo.update(bean.toEntity());
			responseBean.add("success", true);
			responseBean.add("message", "Successfully updated ");
			responseBean.add("data", "");
		}
		catch (SpartanPersistenceException e) {
			e.printStackTrace();
			httpStatus = e.getHttpStatus();
			// The error body is built by the exception from the sprinkler and the current runtime
			// log info, replacing the partly filled success bean entirely.
			responseBean = e.prepareExceptionBean(sprinkler, runtimeLogInfoHelper.getRuntimeLogInfo());

			return new ResponseEntity<ResponseBean>(responseBean, e.getHttpStatus());
		}
		catch (Exception e) {
			responseBean.add("success", "false");
			responseBean.add("message", " Error in updating entity" + e.getMessage());
			httpStatus = HttpStatus.BAD_REQUEST;
		}

		return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
	}

	/**
	 * A request must carry a JSON Content-Type to match this GET mapping, even though no body is
	 * read.
	 */
	@RequestMapping(value = "/findAll", consumes = MediaType.APPLICATION_JSON_VALUE, method = RequestMethod.GET)
	public HttpEntity<ResponseBean> findAll(HttpServletRequest request) {

		ResponseBean responseBean = new ResponseBean();

		HttpStatus httpStatus = HttpStatus.OK;

		try {
			List<ArtLogConfig> lstlogconfig = repo.findAll();
			responseBean.add("success", true);
			responseBean.add("message", "Successfully retrived ");
			// Only the first stored row is returned, converted back to its bean form. An empty
			// table makes get(0) throw IndexOutOfBoundsException, which the generic catch turns
			// into a 400 response.
			responseBean.add("data", lstlogconfig.get(0).toBean());
		}
		catch (SpartanPersistenceException e) {
			e.printStackTrace();
			httpStatus = e.getHttpStatus();

			responseBean = e.prepareExceptionBean(sprinkler, runtimeLogInfoHelper.getRuntimeLogInfo());
			return new ResponseEntity<ResponseBean>(responseBean, e.getHttpStatus());
		}
		catch (Exception e) {
			responseBean.add("success", false);
			responseBean.add("message", " Error in retriveing entity" + e.getMessage());
			httpStatus = HttpStatus.BAD_REQUEST;
		}

		return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
	}

}
