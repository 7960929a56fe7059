package com.taldanex;

import java.util.Map;

import javax.sql.DataSource;

import org.eclipse.persistence.config.PersistenceUnitProperties;
import org.springframework.beans.factory.ObjectProvider;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.orm.jpa.JpaBaseConfiguration;
import org.springframework.boot.autoconfigure.orm.jpa.JpaProperties;
import org.springframework.orm.jpa.vendor.AbstractJpaVendorAdapter;
import org.springframework.orm.jpa.vendor.EclipseLinkJpaVendorAdapter;
import org.springframework.transaction.jta.JtaTransactionManager;

/**
 * Starts the back end, with EclipseLink as the JPA provider.
 */
@SpringBootApplication(scanBasePackages = { "com.taldanex", "com.athena", "com.spartan" })
public class Application extends JpaBaseConfiguration {

    /**
     * @param dataSource the database
     * @param properties spring.jpa settings
     * @param jtaTransactionManager none here
     */
    public Application(DataSource dataSource, JpaProperties properties,
            ObjectProvider<JtaTransactionManager> jtaTransactionManager) {
        super(dataSource, properties, jtaTransactionManager);
    }

    /**
     * @return EclipseLink as the JPA provider
     */
    @Override
    protected AbstractJpaVendorAdapter createJpaVendorAdapter() {
        return new EclipseLinkJpaVendorAdapter();
    }

    /**
     * @return EclipseLink's settings; weaving is off, as the jar runs without an agent
     */
    @Override
    protected Map<String, Object> getVendorProperties() {
        return Map.of(PersistenceUnitProperties.WEAVING, "false");
    }

    /**
     * @param args command-line settings
     */
    public static void main(String[] args) {
        SpringApplication.run(Application.class, args);
    }
}
