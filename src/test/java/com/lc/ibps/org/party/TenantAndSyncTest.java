package com.lc.ibps.org.party;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.assertj.core.api.Assertions.tuple;
import static org.awaitility.Awaitility.await;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.datasource.dynamic.DbContextHolder;
import com.lc.ibps.base.saas.context.TenantContext;
import com.lc.ibps.base.web.context.ContextUtil;
import com.lc.ibps.org.party.domain.PartyEmployee;
import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;
import com.lc.ibps.org.party.persistence.entity.PartyUserPo;
import com.lc.ibps.org.party.persistence.vo.PartyEmployeeVo;
import com.lc.ibps.org.party.persistence.vo.TenantUserRelationVo;
import com.lc.ibps.org.party.repository.PartyEmployeeRepository;
import com.lc.ibps.stub.tenant.TenantPlatformUserService;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

@SpringBootTest
class TenantAndSyncTest {

	static final Map<String, Map<String, Object>> EVENTS = TenantPlatformUserService.getEvents();

	@Autowired PartyEmployee employee;
	@Autowired PartyEmployeeRepository repository;
	@Autowired JdbcTemplate jdbcTemplate;

	/**
	 * With single true the tenants share one database; with false each tenant gets its own
	 * in-memory H2 database, kept alive by DB_CLOSE_DELAY=-1 and built from schema.sql. MERGE
	 * makes the tenant rows idempotent when several tests call this.
	 */
	void tenancy(boolean single) {
		System.setProperty("ibps.tenant.enabled", "true");
		System.setProperty("ibps.tenant.datasource-single", String.valueOf(single));
		for (String t : new String[] { "t1", "t2" }) {
			System.setProperty("ibps.datasource.ibps_" + t + ".url", "jdbc:h2:mem:" + t + ";MODE=MySQL;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:schema.sql'");
			// The tenant name "租户" + id is what the duplicate-relation error message is checked
			// against.
			jdbcTemplate.update("MERGE INTO IBPS_SAAS_TENANT KEY (ID_) VALUES (?, ?, 'passed')", t, "租户" + t);
		}
		TenantContext.setTenantId("t1");
	}

	@AfterEach
	void reset() {
		// Drops every "ibps." property so tenancy settings do not leak into the next test.
		System.getProperties().keySet().removeIf(k -> k.toString().startsWith("ibps."));
		TenantContext.setTenantId(null);
		TenantContext.setTenantDsAlias(null);
		TenantContext.clearTenantRelation();
		DbContextHolder.clearDataSource();
	}

	/**
	 * Returns the id that createByCascade fills into po. The name is set to the account, which the
	 * per-tenant name checks rely on ("lee").
	 */
	String create(String account, String email) {
		PartyEmployeePo po = new PartyEmployeePo();
		po.setAccount(account);
		po.setEmail(email);
		po.setName(account);
		po.setStatus("actived");
		PartyEmployeeVo vo = new PartyEmployeeVo();
		vo.setUser(new PartyUserPo());
		vo.getUser().setAccount(account);
		employee.createByCascade(vo, po);
		return po.getId();
	}

	PartyEmployeePo read(String id) {
		// Brackets get with setForUpdate and removeForUpdate so the setting does not carry over to
		// later repository calls.
		repository.setForUpdate();
		PartyEmployeePo po = repository.get(id);
		repository.removeForUpdate();
		return po;
	}

	Integer uniques(String id) {
		return jdbcTemplate.queryForObject("SELECT COUNT(*) FROM IBPS_PARTY_UNIQUE WHERE ID_ = ?", Integer.class, id);
	}

	@Test
	void tellsTenantPlatformInSharedDatabase() {
		tenancy(true);
		// Set before create, so creating the employee also sends a "guest" relation to the
		// platform.
		TenantContext.setTenantRelation(true);
		String id = create("kim", null);
		assertThat(EVENTS.get("relate:t1:kim")).containsEntry("relType", "guest");
		assertThat(uniques(id)).isEqualTo(1);

		PartyEmployeePo po = read(id);
		po.setEmail("kim@t1.cn");
		employee.update(po);
		assertThat(EVENTS.get("update:t1:" + id)).containsEntry("email", "kim@t1.cn");
		// The event is removed first, so its absence afterwards proves that the update made under
		// stopPropagation sent nothing.
		EVENTS.remove("update:t1:" + id);
		TenantContext.stopPropagation();
		employee.update(po);
		TenantContext.clearStopPropagation();
		assertThat(EVENTS).doesNotContainKey("update:t1:" + id);
		// Loaded before removal so the same list can relate the removed employee again; "nobody"
		// does not exist.
		List<PartyEmployeeVo> loaded = repository.loadEmployees("t1", Arrays.asList("kim", "nobody"));
		assertThat(repository.loadEmployees("t2", Collections.singletonList("kim"))).isEmpty();
		employee.removeByIds(id);
		assertThat(EVENTS).containsKey("remove:t1:" + id);

		TenantUserRelationVo target = new TenantUserRelationVo();
		target.setTargetTenantIds(Collections.singletonList("t1"));
		// Relating back to t1 restores the removed employee's status. A second call for the same
		// tenant fails with the tenant name and the ERROR_SAVE_RELATTION code.
		employee.saveUserRelation(target, loaded);
		assertThat(read(id).getStatus()).isEqualTo("actived");
		assertThatThrownBy(() -> employee.saveUserRelation(target, loaded)).isInstanceOf(BaseException.class)
				.hasMessageContaining("租户t1").extracting("state").isEqualTo(StateEnum.ERROR_SAVE_RELATTION.getCode());

		// Relating to t2 yields a row with the same id but tenantId t2, and a new "guest" event.
		target.setTargetTenantIds(Collections.singletonList("t2"));
		employee.saveUserRelation(target, loaded);
		assertThat(repository.loadEmployees("t2", Collections.singletonList("kim"))).extracting("partyEmployeePo.id", "partyEmployeePo.tenantId")
				.containsExactly(tuple(id, "t2"));
		assertThat(EVENTS.get("relate:t2:kim")).containsEntry("relType", "guest");

		create("ann", "ann@t1.cn");
		PartyEmployeeVo orphan = new PartyEmployeeVo();
		orphan.setUser(new PartyUserPo());
		orphan.getUser().setAccount("ned");
		orphan.setPartyEmployeePo(new PartyEmployeePo());
		// A parent id that does not exist makes the relation fail; ann2 then fails because its
		// email duplicates ann's.
		orphan.getPartyEmployeePo().setParentId("missing");
		assertThatThrownBy(() -> employee.saveUserRelation(target, Collections.singletonList(orphan))).isInstanceOf(BaseException.class);
		assertThatThrownBy(() -> create("ann2", "ann@t1.cn")).isInstanceOf(BaseException.class);
	}

	@Test
	void usesTenantDatabasesOnTheEngineThread() {
		tenancy(false);
		// Both the alias and the data source point at t1's own database before creating.
		TenantContext.setTenantDsAlias("ibps_t1");
		DbContextHolder.setDataSource("ibps_t1", null);
		String id = create("lee", "lee@t1.cn");
		// Waited for because the unique row and the relate event appear asynchronously.
		await().until(() -> uniques(id) == 1 && EVENTS.containsKey("relate:t1:lee"));
		assertThatThrownBy(() -> create("lou", "lee@t1.cn")).isInstanceOf(BaseException.class);
		TenantContext.setTenantDsAlias(null);
		DbContextHolder.clearDataSource();
		// With the data source cleared, the default database has no such employee; it lives only
		// in t1.
		assertThat(read(id)).isNull();

		List<PartyEmployeeVo> loaded = repository.loadEmployees("t1", Arrays.asList("lee", "nobody"));
		assertThat(loaded).extracting("partyEmployeePo.id").containsExactly(id);
		// loadEmployees leaves no data source selected behind it.
		assertThat(DbContextHolder.getDataSource()).isNull();

		// The token set here must reach the asynchronous relate call, as its event shows.
		ContextUtil.setCurrentAccessToken("token-1");
		TenantUserRelationVo target = new TenantUserRelationVo();
		target.setTargetTenantIds(Collections.singletonList("t2"));
		employee.saveUserRelation(target, loaded);
		await().until(() -> EVENTS.containsKey("relate:t2:lee"));
		assertThat(EVENTS.get("relate:t2:lee")).containsEntry("token", "token-1").containsEntry("relType", "guest");
		DbContextHolder.setDataSource("ibps_t2", null);
		// Changes the name only in t2's database, so each tenant's loadEmployees must read its own
		// copy: "Lee2" for t2 and "lee" for t1.
		jdbcTemplate.update("UPDATE IBPS_PARTY_EMPLOYEE SET NAME_ = 'Lee2'");
		DbContextHolder.clearDataSource();
		assertThat(repository.loadEmployees("t2", Collections.singletonList("lee"))).extracting("partyEmployeePo.name").containsExactly("Lee2");
		assertThat(repository.loadEmployees("t1", Collections.singletonList("lee"))).extracting("partyEmployeePo.name").containsExactly("lee");
	}

	/**
	 * One record in the shape syncData expects: state 1 gives "actived", sex 2 gives "female" and
	 * 1 gives "male".
	 */
	static Map<String, Object> user(String id, String account, String name, int sex) {
		Map<String, Object> user = new HashMap<>();
		user.put("employee_id", id);
		user.put("employee_account", account);
		user.put("employee_name", name);
		user.put("ORG_ID", "0");
		user.put("state", 1);
		user.put("sex", sex);
		return user;
	}

	@Test
	void synchronisesUsers() {
		employee.syncData(Arrays.asList(user("s1", "sam", "Sam", 2), user("adm", "admin", "A", 1)));
		PartyEmployeePo sam = read("s1");
		assertThat(sam).extracting("account", "groupID", "status", "gender").containsExactly("sam", "03", "actived", "female");
		// The "admin" account is skipped during synchronisation.
		assertThat(read("adm")).isNull();
		employee.syncData(Collections.singletonList(user("s1", "sam", "Sammy", 2)));
		assertThat(read("s1").getName()).isEqualTo("Sammy");

		employee.addRole("s1", "r1");
		employee.syncDataSplit(Arrays.asList(user("s1", "sam", "Sammy", 2), user("s2", "sue", "Sue", 1)));
		// After the first split sync s1 keeps one role row; after syncing s1 alone again it has
		// none.
		assertThat(jdbcTemplate.queryForObject("SELECT COUNT(*) FROM IBPS_PARTY_USER_ROLE WHERE USER_ID_ = 's1'", Integer.class)).isEqualTo(1);
		assertThat(read("s2").getGender()).isEqualTo("male");
		employee.syncDataSplit(Collections.singletonList(user("s1", "sam", "Samuel", 2)));
		assertThat(read("s1").getName()).isEqualTo("Samuel");
		assertThat(jdbcTemplate.queryForObject("SELECT COUNT(*) FROM IBPS_PARTY_USER_ROLE WHERE USER_ID_ = 's1'", Integer.class)).isZero();
	}

	@Test
	void synchronisesPagesInParallel() {
		// Without "state" this record fails. With 2 as the first argument, bad and m1 fail
		// together while m2 is stored. syncByMutiltask throws, but syncByJDAsync does not.
		Map<String, Object> bad = user("b0", "bad", "Bad", 1);
		bad.remove("state");
		assertThatThrownBy(() -> employee.syncByMutiltask(2, Arrays.asList(bad, user("m1", "mia", "Mia", 1), user("m2", "max", "Max", 1))))
				.isInstanceOf(BaseException.class);
		assertThat(read("m1")).isNull();
		assertThat(read("m2")).isNotNull();

		employee.syncByJDAsync(2, Arrays.asList(bad, user("j1", "joy", "Joy", 1), user("j2", "jon", "Jon", 1)));
		assertThat(read("j1")).isNull();
		assertThat(read("j2")).isNotNull();
	}
}
