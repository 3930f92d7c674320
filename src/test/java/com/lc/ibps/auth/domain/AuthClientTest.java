/*
 * Spring Boot integration tests for the AuthClient domain. Clients are created through the domain,
 * then audited, rejected, given a new secret or renewed, and the stored rows are read back through
 * AuthClientRepository. Audit and reject require a pending client and return the creators of the
 * clients they changed. Renewal is tested both in the default database and across tenant
 * databases; tenant settings and rows are removed afterwards.
 */
package com.lc.ibps.auth.domain;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.assertj.core.api.Assertions.within;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.auth.constants.ClientStatus;
import com.lc.ibps.auth.persistence.entity.AuthClientPo;
import com.lc.ibps.auth.repository.AuthClientRepository;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.datasource.dynamic.DbContextHolder;

import java.util.Date;

import org.apache.commons.lang3.time.DateUtils;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

@SpringBootTest
class AuthClientTest {

	@Autowired
	private AuthClient authClient;
	@Autowired
	private AuthClientRepository repository;
	@Autowired
	private JdbcTemplate jdbcTemplate;

	/**
	 * Sets createBy to creator- plus the client id, so audit and reject results can be matched per
	 * client; for example, a1 yields creator-a1.
	 */
	private AuthClientPo client(String clientId, ClientStatus status, Date expireTime) {
		AuthClientPo po = new AuthClientPo();
		po.setClientId(clientId);
		po.setStatus(status.getValue());
		po.setCreateBy("creator-" + clientId);
		po.setExpireTime(expireTime);
		authClient.create(po);
		return po;
	}

	/**
	 * Reads with the repository's for-update mode switched on, and clears the mode in finally so a
	 * failing get cannot leave it set for later reads.
	 */
	private AuthClientPo read(String id) {
		repository.setForUpdate();
		try {
			return repository.get(id);
		} finally {
			repository.removeForUpdate();
		}
	}

	@Test
	void auditsPendingClientAndRefusesOthers() {
		AuthClientPo po = client("a1", ClientStatus.PEDDING, null);
		assertThat(authClient.audit("auditor", repository.get(po.getId()))).isEqualTo("creator-a1");
		AuthClientPo saved = repository.get(po.getId());
		assertThat(saved.getStatus()).isEqualTo(ClientStatus.EFFECT.getValue());
		assertThat(saved.getAuditBy()).isEqualTo("auditor");
		assertThat(saved.getAuditTime()).isNotNull();
		assertThat(saved.getCause()).isEqualTo("审核通过！");

		// The saved client is now EFFECT and no longer pending, so a second audit fails with
		// ERROR_THIRD_PART_NOT_PENDING_REVIEW.
		assertThatThrownBy(() -> authClient.audit("auditor", saved)).isInstanceOf(BaseException.class)
				.extracting("state").isEqualTo(StateEnum.ERROR_THIRD_PART_NOT_PENDING_REVIEW.getCode());
	}

	@Test
	void auditsByIdsSkippingUnknownAndSettingExpiry() {
		String a = client("b1", ClientStatus.PEDDING, null).getId();
		String b = client("b2", ClientStatus.PEDDING, null).getId();
		Date expiry = DateUtils.addDays(new Date(), 30);
		// The unknown id between two pending clients is skipped rather than causing a failure, so
		// only two creators come back, in input order; the expiry is then checked within 1000 ms.
		assertThat(authClient.audit("auditor", new String[] { a, "missing", b }, expiry, null)).containsExactly("creator-b1", "creator-b2");
		assertThat(read(b).getStatus()).isEqualTo(ClientStatus.EFFECT.getValue());
		assertThat(read(a).getExpireTime()).isCloseTo(expiry, 1000);
	}

	@Test
	void rejectsByIdsWithCauseAndExpiryOnlyWhilePending() {
		String a = client("c1", ClientStatus.PEDDING, null).getId();
		Date expiry = DateUtils.addDays(new Date(), 10);
		assertThat(authClient.reject("auditor", new String[] { a }, "资料不全", expiry, null)).containsExactly("creator-c1");
		AuthClientPo saved = read(a);
		assertThat(saved.getStatus()).isEqualTo(ClientStatus.NOPASS.getValue());
		assertThat(saved.getCause()).isEqualTo("资料不全");
		assertThat(saved.getExpireTime()).isCloseTo(expiry, 1000);

		// The client is now NOPASS, so rejecting it again throws.
		assertThatThrownBy(() -> authClient.reject("auditor", "again", null, saved)).isInstanceOf(BaseException.class);
	}

	@Test
	void resetsSecret() {
		String id = client("d1", ClientStatus.EFFECT, null).getId();
		// Reads the client once before the reset, so the check afterwards also covers a client
		// that was already fetched.
		repository.get(id);
		authClient.reset(id, "new-secret");
		assertThat(repository.get(id).getClientSecret()).isEqualTo("new-secret");
	}

	@Test
	void renewsSystemClientOnlyOnceExpired() {
		// A client with id ibps that expired 30 days ago is renewed to about one year from now,
		// within 60 s. A second run leaves the renewed time unchanged because the client is no
		// longer expired.
		String id = client("ibps", ClientStatus.EFFECT, DateUtils.addDays(new Date(), -30)).getId();
		authClient.renewalSystemExpriedTime();
		Date renewed = read(id).getExpireTime();
		assertThat(renewed).isCloseTo(DateUtils.addYears(new Date(), 1), 60000);

		authClient.renewalSystemExpriedTime();
		assertThat(read(id).getExpireTime()).isEqualTo(renewed);
	}

	@Test
	void renewsInEachTenantDatabaseSkippingFailures() {
		// Tenant t0 gets no datasource settings, while t1 gets an in-memory H2 database, ibps_t1,
		// built from schema.sql; DB_CLOSE_DELAY=-1 keeps that database alive between connections.
		// The renewal must still reach t1 even though t0 cannot be served.
		jdbcTemplate.update("MERGE INTO IBPS_SAAS_TENANT KEY (ID_) VALUES ('t0', 'no database', 'passed'), ('t1', 'one', 'passed')");
		System.setProperty("ibps.tenant.enabled", "true");
		System.setProperty("ibps.tenant.datasource-single", "false");
		System.setProperty("ibps.datasource.ibps_t1.url", "jdbc:h2:mem:t1;MODE=MySQL;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:schema.sql'");
		try {
			// Creates the expired client inside ibps_t1, then switches back to the default
			// datasource before renewing.
			DbContextHolder.setDataSource("ibps_t1", null);
			String id = client("ibps", ClientStatus.EFFECT, DateUtils.addDays(new Date(), -1)).getId();
			DbContextHolder.setDataSource(null, null);

			authClient.renewalSystemExpriedTime();

			// After visiting the tenants, renewal must leave the datasource context cleared.
			assertThat(DbContextHolder.getDataSource()).isNull();
			DbContextHolder.setDataSource("ibps_t1", null);
			assertThat(read(id).getExpireTime()).isCloseTo(DateUtils.addYears(new Date(), 1), 60000);
		} finally {
			// Clears the datasource, the three properties and the tenant rows so that later tests
			// run against the default single database.
			DbContextHolder.setDataSource(null, null);
			System.clearProperty("ibps.tenant.enabled");
			System.clearProperty("ibps.tenant.datasource-single");
			System.clearProperty("ibps.datasource.ibps_t1.url");
			jdbcTemplate.update("DELETE FROM IBPS_SAAS_TENANT");
		}
	}
}
