/*
 * Declares the persistence contract for log configuration records: updating one entity and reading
 * every stored record, both declaring SpartanPersistenceException.
 */
package com.taldanex.logger.repository;

import com.taldanex.logger.entity.ArtLogConfig;
import com.athena.framework.server.exception.repository.SpartanPersistenceException;

import java.util.List;

public interface ArtLoggerRepository {

	public void update(ArtLogConfig entity)throws SpartanPersistenceException;
	public List<ArtLogConfig> findAll()throws SpartanPersistenceException;
}
