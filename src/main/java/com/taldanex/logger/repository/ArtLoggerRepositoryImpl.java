/*
 * Stores and reads log configuration entities through an EntityManager fetched from the injected
 * resource helper on each call. update merges the given entity inside a Spring transaction, and
 * findAll runs an unfiltered JPQL query over every ArtLogConfig row.
 */
package com.taldanex.logger.repository;

import com.taldanex.logger.entity.ArtLogConfig;
import com.athena.config.server.helper.ResourceFactoryManagerHelper;
import com.athena.framework.server.exception.repository.SpartanPersistenceException;
import com.athena.framework.server.helper.RuntimeLogInfoHelper;

import java.util.List;

import javax.persistence.EntityManager;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository

public class ArtLoggerRepositoryImpl implements ArtLoggerRepository {

	@Autowired
	private ResourceFactoryManagerHelper emfResource;

	@Autowired
	private RuntimeLogInfoHelper runtimeLogInfoHelper;

	@Override
	@Transactional
	public void update(ArtLogConfig entity) throws SpartanPersistenceException {

		// Failures inside this block are printed and rethrown as a SpartanPersistenceException, so the
		// transaction rolls back and callers answer with its status.
		try {
			EntityManager emanager = emfResource.getResource();
			// merge copies the entity's state onto the managed instance with the same identity, or
			// persists a new one if none exists; the passed object itself stays unmanaged.
			emanager.merge(entity);
				} catch (Exception e) {
			e.printStackTrace();
			System.err.println(e.getMessage());
			throw new SpartanPersistenceException("Error in entity updation", e);
		}
	}

	@Override
	public List<ArtLogConfig> findAll() throws SpartanPersistenceException {

		EntityManager emanager = emfResource.getResource();
		// With no try block here, a query failure propagates as the provider's own runtime
		// exception rather than as SpartanPersistenceException.
		return emanager.createQuery("select u from ArtLogConfig u").getResultList();
	}

}
