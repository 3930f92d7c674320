/*
 * Spring Boot integration tests for the employee domain and the party repositories around it.
 * Employees are created by cascade together with their user, entity, unique row, relations, roles,
 * attribute values, groups and rights, then updated, soft-deleted and finally stripped of
 * relations. Further tests assign positions, orgs, managers, subordinates and groups, lock and
 * unlock accounts, and query through the employee and attribute repositories. Helper methods build
 * the shared organisations, positions and view objects, and each relation is checked by main id,
 * sub id and relation type.
 */
package com.lc.ibps.org.party;

import static com.lc.ibps.api.org.constant.PartyRelType.*;
import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.api.org.constant.PartyRelType;
import com.lc.ibps.api.org.constant.UserStatus;
import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.db.model.DefaultQueryFilter;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.entity.AbstractPo;
import com.lc.ibps.org.domain.PartyUserRights;
import com.lc.ibps.org.party.domain.*;
import com.lc.ibps.org.party.persistence.entity.*;
import com.lc.ibps.org.party.persistence.vo.*;
import com.lc.ibps.org.party.repository.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.oschina.j2cache.CacheChannel;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

@SpringBootTest
class PartyEmployeeTest {

	@Autowired PartyEmployee employee;
	@Autowired PartyEmployeeRepository repository;
	@Autowired PartyEntityRepository entityRepository;
	@Autowired PartyUserRepository userRepository;
	@Autowired PartyUniqueRepository uniqueRepository;
	@Autowired PartyRelRepository relRepository;
	@Autowired PartyUserGroupRepository userGroupRepository;
	@Autowired PartyAttrValueRepository attrValueRepository;
	@Autowired PartyAttrRepository attrRepository;
	@Autowired PartyEntity entity;
	@Autowired PartyOrg org;
	@Autowired PartyPosition position;
	@Autowired PartyGroup group;
	@Autowired PartyOrgAuth orgAuth;
	@Autowired PartyAttr attr;
	@Autowired PartyAttrOpt attrOpt;
	@Autowired JdbcTemplate jdbcTemplate;
	@Autowired CacheChannel cache;

	<P extends AbstractPo> String make(AbstractDomain<String, P> domain, P po) {
		domain.create(po);
		return po.getId();
	}

	/**
	 * Creates an org plus an entity row with the same id, whose path appends the id and a dot to
	 * the parent path; for example, parent path T. and id D give T.D. The roleIds become the org's
	 * roles.
	 */
	String org(String name, String parentPath, String roleIds) {
		PartyOrgPo po = new PartyOrgPo();
		po.setName(name);
		po.setRoleIDs(roleIds);
		String id = make(org, po);
		PartyEntityPo e = new PartyEntityPo();
		e.setId(id);
		e.setName(name);
		e.setPath(parentPath + id + ".");
		make(entity, e);
		return id;
	}

	String position(String roles) {
		PartyPositionPo po = new PartyPositionPo();
		po.setRelRoles(roles);
		return make(position, po);
	}

	/**
	 * Builds a view holding both a user and an active employee, each using the account as its
	 * name.
	 */
	PartyEmployeeVo vo(String account, String email) {
		PartyEmployeeVo vo = new PartyEmployeeVo();
		PartyUserPo user = new PartyUserPo();
		user.setAccount(account);
		user.setName(account);
		vo.setUser(user);
		PartyEmployeePo po = new PartyEmployeePo();
		po.setName(account);
		po.setAccount(account);
		po.setEmail(email);
		po.setStatus(UserStatus.ACTIVED.getValue());
		vo.setPartyEmployeePo(po);
		return vo;
	}

	String create(String account) {
		PartyEmployeeVo vo = vo(account, account + "@x.cn");
		employee.createByCascade(vo, vo.getPartyEmployeePo());
		return vo.getPartyEmployeePo().getId();
	}

	static List<PartyAttrValueVo> values(String attrId, String value) {
		PartyAttrValueVo vo = new PartyAttrValueVo();
		vo.setAttrId(attrId);
		vo.setValue(value);
		return Collections.singletonList(vo);
	}

	boolean rel(String main, String sub, PartyRelType biz) {
		return relRepository.getByMainIdSubIdBiz(main, sub, biz) != null;
	}

	/**
	 * Brackets the get with setForUpdate and removeForUpdate; the tests use this for status and
	 * field checks after domain changes, including on soft-deleted employees.
	 */
	PartyEmployeePo read(String id) {
		repository.setForUpdate();
		PartyEmployeePo po = repository.get(id);
		repository.removeForUpdate();
		return po;
	}

	@Test
	void createsUpdatesAndRemovesByCascade() {
		// main carries role r0 and becomes the main post; other has no roles and is marked
		// principal.
		String main = position("r0"), other = position(null), group1 = make(group, new PartyGroupPo());
		PartyEmployeeVo vo = vo("alice", "alice@x.cn");
		PartyPositionVo post = new PartyPositionVo(), principal = new PartyPositionVo();
		post.setId(main);
		post.setIsMainPost(true);
		principal.setId(other);
		principal.setIsPrincipal(true);
		vo.setPositionVoList(Arrays.asList(post, principal));
		// Only r1 sets canDelete, and only r1 ends up with a USER_ROLE relation.
		PartyRoleVo kept = new PartyRoleVo(), fixed = new PartyRoleVo();
		kept.setId("r1");
		kept.setCanDelete(true);
		fixed.setId("r2");
		vo.setRoleVoList(Arrays.asList(kept, fixed));
		vo.setAttrValueVoList(values("a1", "v"));
		PartyUserGroupPo member = new PartyUserGroupPo();
		member.setGroupId(group1);
		vo.setUserGroupPoList(Collections.singletonList(member));
		vo.setUserRightsPoList(Collections.singletonList(new PartyUserRightsPo()));
		PartyEmployeePo po = vo.getPartyEmployeePo();
		po.setDdAccount("dd-1");
		employee.createByCascade(vo, po);
		String id = po.getId();

		PartyEmployeePo saved = repository.get(id);
		assertThat(saved.getAccount()).isEqualTo("alice");
		// Positions are stored as the ids joined by commas, in list order.
		assertThat(saved.getPositions()).isEqualTo(main + "," + other);
		assertThat(entityRepository.get(id).getAlias()).isEqualTo("alice");
		assertThat(uniqueRepository.get(id).getEmail()).isEqualTo("alice@x.cn");
		assertThat(rel(main, id, MAIN_POST) && rel(other, id, PRINCIPAL) && !rel(main, id, PRINCIPAL)).isTrue();
		assertThat(rel("r1", id, USER_ROLE) && !rel("r2", id, USER_ROLE)).isTrue();
		assertThat(attrValueRepository.findByUserIdAttrId(id, "a1")).extracting("value").containsExactly("v");
		assertThat(userGroupRepository.getByUGId(id, group1)).isNotNull();
		assertThat(jdbcTemplate.queryForObject("SELECT COUNT(*) FROM IBPS_PARTY_USER_RIGHTS WHERE USER_ID_ = ?", Integer.class, id)).isEqualTo(1);

		// A second employee with the same email fails the unique check, and an unknown parent and
		// a missing user are each refused with OrgException.
		PartyEmployeeVo dup = vo("alice2", "alice@x.cn");
		assertThatThrownBy(() -> employee.createByCascade(dup, dup.getPartyEmployeePo())).isInstanceOf(BaseException.class);
		PartyEmployeeVo orphan = vo("bob", "bob@x.cn");
		orphan.getPartyEmployeePo().setParentId("missing");
		assertThatThrownBy(() -> employee.createByCascade(orphan, orphan.getPartyEmployeePo())).isInstanceOf(OrgException.class);
		PartyEmployeeVo noUser = vo("carl", "carl@x.cn");
		noUser.setUser(null);
		assertThatThrownBy(() -> employee.createByCascade(noUser, noUser.getPartyEmployeePo())).isInstanceOf(OrgException.class);

		saved.setName("Alice");
		saved.setEmail("alice@y.cn");
		// With the position and role lists cleared, the update drops r1's role relation, while the
		// unique row keeps ddAccount dd-1 and takes the new email.
		vo.setPositionVoList(null);
		vo.setRoleVoList(null);
		employee.updateByCascade(vo, saved);
		assertThat(entityRepository.get(id).getName()).isEqualTo("Alice");
		assertThat(uniqueRepository.get(id)).extracting("email", "ddAccount").containsExactly("alice@y.cn", "dd-1");
		assertThat(rel("r1", id, USER_ROLE)).isFalse();

		// removeByIds marks the employee DELETED and clears its relations, memberships, attribute
		// values and unique row, but the entity row stays until removeRelByIds.
		employee.removeByIds(id);
		assertThat(read(id).getStatus()).isEqualTo(UserStatus.DELETED.getValue());
		assertThat(rel(main, id, MAIN_POST) || userGroupRepository.getByUGId(id, group1) != null).isFalse();
		assertThat(attrValueRepository.findByUserIdAttrId(id, "a1")).isEmpty();
		assertThat(uniqueRepository.get(id)).isNull();
		employee.removeRelByIds(id);
		assertThat(entityRepository.get(id)).isNull();
	}

	@Test
	void assignsPositionsOrgsRelationsRolesGroupsAndAttributes() {
		String u = create("dave"), v = create("erin"), pos = position("rp"), pos2 = position(null), orgId = org("研发部", "", "ro");
		// pos2 has no roles, while pos brings role rp; main post and principal are assigned on pos
		// and then removed again.
		employee.addPosition(u, pos2, null);
		assertThat(read(u).getPositions()).isEqualTo(pos2);
		employee.addUsertoPos(pos, new String[] { u });
		employee.addRole(u, "rp");
		employee.assignMainPost(pos, u);
		employee.assignPrincipal(pos, u);
		assertThat(rel(pos, u, MAIN_POST) && rel(pos, u, PRINCIPAL)).isTrue();
		employee.removeMainPost(pos, u);
		employee.removePrincipal(pos, u);
		assertThat(rel(pos, u, MAIN_POST) || rel(pos, u, PRINCIPAL)).isFalse();
		// The unknown id in the comma list is ignored; removing pos leaves only pos2, and the test
		// expects rp's role relation to be gone.
		employee.removePositionInfo("missing," + pos, new String[] { u });
		assertThat(read(u).getPositions()).isEqualTo(pos2);
		assertThat(rel("rp", u, USER_ROLE)).isFalse();

		// Joining the org sets groupID; removeOrgInfo empties it, and the test expects the org
		// role ro to be gone even though ro was added with a trailing comma.
		employee.addOrg(u, orgId);
		assertThat(read(u).getGroupID()).isEqualTo(orgId);
		employee.addRole(u, "ro,");
		employee.removeOrgInfo(u, orgId);
		assertThat(read(u).getGroupID()).isEmpty();
		assertThat(rel("ro", u, USER_ROLE)).isFalse();
		employee.addManager(orgId, new String[] { u });
		employee.removeManager(orgId, new String[] { u });
		assertThat(rel(orgId, u, ORG_MANAGER)).isFalse();

		employee.addUnder(u, new String[] { v });
		assertThat(rel(u, v, UNDER)).isTrue();
		// A second identical subordinate link is refused with ERROR_EMPLOYEE_REL_EXIST.
		assertThatThrownBy(() -> employee.addUnder(u, new String[] { v })).isInstanceOf(BaseException.class).extracting("state")
				.isEqualTo(StateEnum.ERROR_EMPLOYEE_REL_EXIST.getCode());
		employee.removeUnder(u, new String[] { v });
		assertThat(rel(u, v, UNDER)).isFalse();

		String g = make(group, new PartyGroupPo());
		// The unknown group id and the repeated group together leave a single membership row for
		// the user.
		employee.addGroup(u, g + ",unknown");
		employee.addGroup(u, g);
		assertThat(jdbcTemplate.queryForObject("SELECT COUNT(*) FROM IBPS_PARTY_USER_GROUP WHERE USER_ID_ = ?", Integer.class, u)).isEqualTo(1);
		employee.removeGroup(u, g);
		assertThat(userGroupRepository.getByUGId(u, g)).isNull();

		employee.createAttrValues(values("a9", "9"), read(u));
		assertThat(attrValueRepository.findByUserIdAttrId(u, "a9")).hasSize(1);
	}

	@Test
	void disablesLocksAndUnlocks() {
		String u = create("fay");
		employee.disable(u);
		assertThat(read(u).getStatus()).isEqualTo(UserStatus.DISABLED.getValue());
		// A second disable fails with the account in the message, and an unknown id fails with
		// OrgException.
		assertThatThrownBy(() -> employee.disable(u)).isInstanceOf(BaseException.class).hasMessageContaining("fay");
		assertThatThrownBy(() -> employee.disable("nobody")).isInstanceOf(OrgException.class);

		// A 30-minute lock writes a limit row whose lock and unlock times differ by 30 minutes.
		employee.lock(u, "manual", 30);
		assertThat(read(u).getStatus()).isEqualTo(UserStatus.LOCKED.getValue());
		assertThat(jdbcTemplate.queryForObject("SELECT TIMESTAMPDIFF(MINUTE, LOCK_TIME_, UNLOCK_TIME_) FROM IBPS_PARTY_USER_LIMIT WHERE ACCOUNT_ = 'fay'", Integer.class)).isEqualTo(30);
		// The user is read once and then renamed by raw SQL; after unlock the repository returns
		// the new name Fay, and the limit row is gone.
		userRepository.get(u);
		jdbcTemplate.update("UPDATE IBPS_PARTY_USER SET NAME_ = 'Fay' WHERE ID_ = ?", u);
		employee.unlock(u);
		assertThat(userRepository.get(u).getName()).isEqualTo("Fay");
		assertThat(read(u).getStatus()).isEqualTo(UserStatus.ACTIVED.getValue());
		assertThat(jdbcTemplate.queryForObject("SELECT COUNT(*) FROM IBPS_PARTY_USER_LIMIT WHERE ACCOUNT_ = 'fay'", Integer.class)).isZero();
		// Unlocking an employee that is no longer locked throws.
		assertThatThrownBy(() -> employee.unlock(u)).isInstanceOf(BaseException.class);

		employee.lockByAccount("fay", "manual", 5);
		assertThat(read(u).getStatus()).isEqualTo(UserStatus.LOCKED.getValue());
		// lockByAccount refuses an unknown account, while unlockByAccount skips nobody in its
		// comma list.
		assertThatThrownBy(() -> employee.lockByAccount("nobody", "manual", 5)).isInstanceOf(OrgException.class);
		employee.unlockByAccount("fay,nobody");
		assertThat(read(u).getStatus()).isEqualTo(UserStatus.ACTIVED.getValue());

		// Seeds an entry in the ibps.auth.resources region so the test can show that evict clears
		// it.
		cache.set("ibps.auth.resources", "Resources:menu", "m");
		employee.evict(u);
		assertThat(cache.get("ibps.auth.resources", "Resources:menu").getValue()).isNull();
	}

	@Test
	void employeeRepositoryEnrichesAndQueries() {
		// dept's entity path extends top's path, which path mode later turns into the org name
		// 总部/研发部.
		String top = org("总部", "", null), dept = org("研发部", entityRepository.get(top).getPath(), null);
		String u = create("gus"), v = create("hal"), w = create("ian"), pos = position(null);
		employee.addOrgInfo(dept, new String[] { u, v });
		employee.addUsertoPos(pos, new String[] { v });
		employee.addUnder(u, new String[] { v });
		employee.addManager(dept, new String[] { u });
		assertThat(repository.get(u).getOrgName()).isEqualTo("研发部");
		// Path mode is switched on and u evicted, so the next get loads u again and reports the
		// full path name.
		repository.setQueryOrgPath();
		repository.evict(u);
		assertThat(repository.get(u).getOrgName()).isEqualTo("总部/研发部");
		repository.removeQueryOrgPath();
		assertThat(repository.getWithOrg(u).getAccount()).isEqualTo("gus");
		// w belongs to no org, so getWithOrg gives null.
		assertThat(repository.getWithOrg(w)).isNull();

		// With userId u, orgId dept and posId pos, the queries return the dept members u and v,
		// the employees outside any org, dept manager u, u's subordinate v, and v as holder of
		// pos; with userId v, querySuperior returns u.
		DefaultQueryFilter filter = new DefaultQueryFilter();
		filter.addParamsFilter("userId", u);
		filter.addParamsFilter("orgId", dept);
		filter.addParamsFilter("posId", pos);
		assertThat(repository.queryWithOrg(filter)).extracting("id").contains(u, v).doesNotContain(w);
		assertThat(repository.queryWoutOrg(filter)).extracting("id").contains(w).doesNotContain(u);
		assertThat(repository.queryOrgManager(filter)).extracting("id").containsExactly(u);
		assertThat(repository.queryUnder(filter)).extracting("id").containsExactly(v);
		assertThat(repository.queryWithOrgForPos(filter)).extracting("id").containsExactly(v);
		filter.addParamsFilter("userId", v);
		assertThat(repository.querySuperior(filter)).extracting("id").containsExactly(u);
		// Members of dept come back as gus, then hal.
		assertThat(repository.findByOrgId(dept)).extracting("account").containsExactly("gus", "hal");
		assertThat(repository.findWoutOrg()).extracting("id").contains(w).doesNotContain(u);
		assertThat(repository.findUserByAccs("gus,ian", UserStatus.ACTIVED.getValue())).extracting("id").containsExactlyInAnyOrder(u, w);
		assertThat(repository.findUnders(u)).extracting("id").containsExactly(v);
		assertThat(repository.findSuperiors(v)).extracting("id").containsExactly(u);
		assertThat(repository.findByPosId(pos)).extracting("id").containsExactly(v);

		PartyOrgAuthPo auth = new PartyOrgAuthPo();
		auth.setUserId(u);
		make(orgAuth, auth);
		// u holds an org-admin record, so u cannot be deleted, and the message names gus.
		assertThatThrownBy(() -> repository.canDelete(new String[] { u })).isInstanceOf(OrgException.class).hasMessageContaining("gus");

		// Values of the attribute with key ddzh surface as the employee's ddAccount.
		PartyAttrPo dd = new PartyAttrPo();
		dd.setKey("ddzh");
		String ddId = make(attr, dd);
		employee.createAttrValues(values(ddId, "dd-" + u), read(u));
		employee.createAttrValues(values(ddId, "dd-" + v), read(v));
		assertThat(repository.findEmployeesWithAttrById(u).getDdAccount()).isEqualTo("dd-" + u);
		// A repeated u and a null id in the list still yield exactly two employees.
		assertThat(repository.findEmployeesWithAttrByIds(new ArrayList<>(Arrays.asList(u, v, u, null)))).extracting("ddAccount")
				.containsExactlyInAnyOrder("dd-" + u, "dd-" + v);
	}

	@Test
	void attributeRepository() {
		// Sets up an option-type attribute color with one option, value 1 grouped as 红, and gives
		// jim the value 1.
		PartyAttrPo color = new PartyAttrPo();
		color.setKey("color");
		color.setName("颜色");
		color.setPartyType("employee");
		color.setType("base");
		color.setDataType("option");
		String colorId = make(attr, color);
		PartyAttrOptPo red = new PartyAttrOptPo();
		red.setAttrId(colorId);
		red.setValue("1");
		red.setGroupName("红");
		make(attrOpt, red);
		String u = create("jim");
		employee.createAttrValues(values(colorId, "1"), read(u));

		assertThat(attrRepository.get(colorId).getOptions()).extracting("groupName").containsExactly("红");
		assertThat(attrRepository.findByPartyTypeUserId4Edit("employee", u)).filteredOn("id", colorId).extracting("values").isNotEmpty();
		// For display, the stored value 1 is replaced by its option's group name 红.
		assertThat(attrRepository.findByPartyTypeUserId4Get("employee", u).get(0).getValues()).extracting("value").containsExactly("红");
		assertThat(attrRepository.getByAttrKey("color").getId()).isEqualTo(colorId);
		assertThat(attrRepository.getByAttrKey("none")).isNull();
		assertThat(attrRepository.findByTypeAndPartyType("base", "employee")).extracting("id").containsExactly(colorId);
		// canDelete refuses the attribute and names 颜色, while jim holds a value for it.
		assertThatThrownBy(() -> attrRepository.canDelete(new String[] { colorId })).isInstanceOf(OrgException.class).hasMessageContaining("颜色");
		// verify accepts key color for the attribute's own id, but rejects a null id or a
		// different one.
		attrRepository.verify(colorId, "color");
		assertThatThrownBy(() -> attrRepository.verify(null, "color")).isInstanceOf(OrgException.class);
		assertThatThrownBy(() -> attrRepository.verify("other", "color")).isInstanceOf(OrgException.class);
	}
}
