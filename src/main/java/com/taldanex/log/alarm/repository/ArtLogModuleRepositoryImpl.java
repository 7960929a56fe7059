/*
 * A Spring repository for ArtLogModule in which every method runs in a transaction. Each call
 * obtains an EntityManager from ResourceFactoryManagerHelper and wraps any PersistenceException in
 * a SpartanPersistenceException.
 */
package com.taldanex.log.alarm.repository;

import com.taldanex.log.alarm.entity.ArtLogModule;
import com.athena.config.server.helper.ResourceFactoryManagerHelper;
import com.athena.framework.server.exception.repository.SpartanPersistenceException;
import com.athena.framework.server.helper.RuntimeLogInfoHelper;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

/**
 * ArtLogModule Repository
 *
 */

@Repository
@Transactional
public class ArtLogModuleRepositoryImpl implements ArtLogModuleRepository {

    @Autowired
	private ResourceFactoryManagerHelper emfResource;
    
    @Autowired
    private RuntimeLogInfoHelper runtimeLogInfoHelper;
    
    
	@Override
	public void update(ArtLogModule entity) throws SpartanPersistenceException {
		try {
            EntityManager emanager = emfResource.getResource();
            // merge copies the detached module's state onto a managed instance; CascadeType.ALL on
            // appAlarm merges its alarms as well. The returned managed copy is discarded.
            emanager.merge(entity);
        } catch (PersistenceException e) {
            throw new SpartanPersistenceException("Error in entity updation", e);
        }		
	}

	@Override
	public List<ArtLogModule> findAll() throws SpartanPersistenceException {
		try {
            EntityManager emanager = emfResource.getResource();
            // This JPQL query returns every module, and the EAGER fetch loads each module's alarms
            // with it.
            return emanager.createQuery("select u from ArtLogModule u").getResultList();
        } catch (PersistenceException e) {
            throw new SpartanPersistenceException("Error in retrieving entity", e);
        }
	}

}
