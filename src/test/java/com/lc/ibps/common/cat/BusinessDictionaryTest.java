/*
 * Spring Boot integration tests for business dictionaries. They cover XML import with and without
 * overwrite, export and re-import, plain and cascading deletes, tree and paged queries, name and
 * path lookups, and key and sn checks. They also cover category lookups, the plain dictionary
 * query DAO and the builder's Caffeine cache. Most data comes from one XML template imported under
 * a fresh category; some rows are inserted with raw SQL to show what the repository reads return.
 */
package com.lc.ibps.common.cat;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.api.common.cat.constants.CategoryConstants;
import com.lc.ibps.api.base.query.QueryOP;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.db.model.DefaultQueryFilter;
import com.lc.ibps.base.framework.page.PageList;
import com.lc.ibps.common.cat.domain.BusinessDictionary;
import com.lc.ibps.common.cat.domain.Category;
import com.lc.ibps.common.cat.helper.BusinessDictionaryBuilder;
import com.lc.ibps.common.cat.persistence.dao.DictionaryQueryDao;
import com.lc.ibps.common.cat.persistence.entity.BusinessDictionaryPo;
import com.lc.ibps.common.cat.persistence.entity.BusinessDictionaryTbl;
import com.lc.ibps.common.cat.persistence.entity.CategoryPo;
import com.lc.ibps.common.cat.persistence.entity.TypePo;
import com.lc.ibps.common.cat.persistence.model.BusinessDictionaryVo;
import com.lc.ibps.common.cat.repository.BusinessDictionaryRepository;
import com.lc.ibps.common.cat.repository.CategoryRepository;
import com.lc.ibps.common.cat.repository.TypeRepository;
import com.lc.ibps.common.vo.DictionaryTransfer2LabelVo;
import com.lc.ibps.common.vo.DictionaryTransferVo;
import com.lc.ibps.org.party.domain.PartyUser;
import com.lc.ibps.org.party.persistence.entity.PartyUserPo;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.util.ReflectionTestUtils;

@SpringBootTest
class BusinessDictionaryTest {

	/**
	 * String.format fills this template: the plain %s markers take typeKey, owner and the red
	 * entry's name in that order, while %1$s reuses typeKey for the sub-type, so (color, tom, 红)
	 * gives a sub-type color-dark. The tree holds that sub-type with black, red (sn 2) with its
	 * child crimson, and a disabled blue (sn 1).
	 */
	private static final String XML = "<typeDict name='颜色' typeKey='%s' struType='1' owner='%s' sn='1'>"
			+ "<typeDict name='深色' typeKey='%1$s-dark' struType='0' sn='1'><dict key='black' name='黑' sn='1' enable='Y'/></typeDict>"
			+ "<dict key='red' name='%s' sn='2' enable='Y'><dict key='crimson' name='深红' sn='1' enable='Y'/></dict>"
			+ "<dict key='blue' name='蓝' sn='1' enable='N'/></typeDict>";

	@Autowired
	private BusinessDictionary dictionary;
	@Autowired
	private BusinessDictionaryRepository repository;
	@Autowired
	private TypeRepository typeRepository;
	@Autowired
	private CategoryRepository categoryRepository;
	@Autowired
	private Category category;
	@Autowired
	private PartyUser partyUser;
	@Autowired
	private DictionaryQueryDao dictionaryQueryDao;
	@Autowired
	private JdbcTemplate jdbcTemplate;

	/**
	 * Creates a category with sn 7, the value that isSnExist and getMaxSn are later checked
	 * against.
	 */
	private String category(String key) {
		CategoryPo po = new CategoryPo();
		po.setCategoryKey(key);
		po.setSn(7);
		category.create(po);
		return po.getId();
	}

	/**
	 * Fills the template, imports it under parent pid, and returns the root type found by its
	 * typeKey in the business dictionary category.
	 */
	private TypePo importXml(String pid, String typeKey, String owner, String redName, boolean cover) throws Exception {
		String xml = String.format(XML, typeKey, owner, redName);
		dictionary.importDict(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)), pid, cover);
		return type(typeKey);
	}

	private TypePo type(String typeKey) {
		return typeRepository.getByCategoryKeyAndTypeKey(CategoryConstants.BIZ_DIC.key(), typeKey);
	}

	/**
	 * Resolves crimson in dictionary tone: display mode path is expected to give 红/深红 with the /
	 * separator, and null gives the bare name 深红.
	 */
	private static DictionaryTransferVo transfer(String displayMode) {
		DictionaryTransferVo vo = new DictionaryTransferVo();
		vo.setDictionaryKey("tone");
		vo.setDisplayMode(displayMode);
		vo.setDisplaySplit("/");
		vo.setDictionaryValue("crimson");
		return vo;
	}

	/**
	 * The inner map is a HashMap because the resolved label is written into it, and an immutable
	 * singletonMap would refuse that.
	 */
	private static DictionaryTransfer2LabelVo label(String key, String values) {
		DictionaryTransfer2LabelVo vo = new DictionaryTransfer2LabelVo();
		vo.setOptions(Collections.singletonMap(key, new HashMap<>(Collections.singletonMap(values, ""))));
		return vo;
	}

	private static List<String> keys(List<? extends BusinessDictionaryTbl> list) {
		return list.stream().map(BusinessDictionaryTbl::getKey).collect(Collectors.toList());
	}

	@Test
	void importsCoversExportsAndDeletes() throws Exception {
		String catId = category("imp");
		PartyUserPo tom = new PartyUserPo();
		tom.setAccount("tom");
		partyUser.create(tom);

		// Owner account tom is stored as tom's user id, and the type path is the category id, a
		// dot, then the type id; the sub-type sits under the type at depth 3.
		TypePo type = importXml(catId, "color", "tom", "红", false);
		assertThat(type.getOwnerId()).isEqualTo(tom.getId());
		assertThat(type.getPath()).isEqualTo(catId + "." + type.getId());
		assertThat(type("color-dark")).extracting("parentId", "depth").containsExactly(type.getId(), 3);
		BusinessDictionaryPo red = repository.getByTypeKey("color", "red");
		assertThat(keys(repository.findChilds(red.getId()))).containsExactly("crimson");

		// Importing again without cover keeps the existing name 红; only with cover set is it
		// replaced by 大红.
		importXml(catId, "color", "tom", "大红", false);
		assertThat(repository.get(red.getId()).getName()).isEqualTo("红");
		importXml(catId, "color", "tom", "大红", true);
		assertThat(repository.get(red.getId()).getName()).isEqualTo("大红");

		// Exports the type before deleting its entries; after delByTypeId empties it, re-importing
		// the export restores blue, red and crimson under the original type id.
		String exported = repository.loadXml(type.getId(), false);
		assertThat(repository.loadXml(catId, true)).contains("typeKey=\"color\"");
		// The count is three because black belongs to the sub-type, so findByTypeKey on color
		// counts only red, crimson and blue.
		assertThat(repository.findByTypeKey("color")).hasSize(3);
		dictionary.delByTypeId(type.getId());
		assertThat(repository.findByTypeKey("color")).isEmpty();
		dictionary.importDict(new ByteArrayInputStream(exported.getBytes(StandardCharsets.UTF_8)), catId, false);
		assertThat(keys(repository.findChilds(type.getId()))).containsExactlyInAnyOrder("blue", "red", "crimson");

		assertThat(repository.findByTypeKey("color")).hasSize(3);
		// The cascading delete of red also removes its child crimson, leaving only blue.
		dictionary.delCascadeById(repository.getByTypeIdKey(type.getId(), "red").getId());
		assertThat(keys(repository.findByTypeKey("color"))).containsExactly("blue");
	}

	@Test
	void importSkipsNestedWithoutSubImportAndNeedsTypeOrCategoryParent() throws Exception {
		String catId = category("flat");
		// The Spring context shares this bean, so the flag is restored in finally for the other
		// tests.
		ReflectionTestUtils.setField(dictionary, "subImportEnable", false);
		try {
			// With sub-import off, neither the sub-type nor the nested crimson is imported, and
			// owner 0 is stored unchanged.
			TypePo type = importXml(catId, "size", "0", "红", false);
			assertThat(type.getOwnerId()).isEqualTo("0");
			assertThat(type("size-dark")).isNull();
			assertThat(keys(repository.findByTypeKey("size"))).containsExactlyInAnyOrder("red", "blue");
		} finally {
			ReflectionTestUtils.setField(dictionary, "subImportEnable", true);
		}
		// A parent id that is neither a type nor a category is refused with
		// ERROR_SYSTEM_SELECT_PARENT_NODE.
		assertThatThrownBy(() -> importXml("nowhere", "shape", "0", "红", false)).isInstanceOf(BaseException.class)
				.extracting("state").isEqualTo(StateEnum.ERROR_SYSTEM_SELECT_PARENT_NODE.getCode());
	}

	@Test
	void listsQueriesAndNames() throws Exception {
		TypePo type = importXml(category("list"), "tone", "0", "红", false);
		String typeId = type.getId();
		// The one-argument getByTypeId lists the type's own row first; the two-argument form with
		// false returns only the three dictionary entries.
		assertThat(repository.getByTypeId(typeId).get(0).getId()).isEqualTo(typeId);
		assertThat(keys(repository.getByTypeId(typeId, false))).containsExactlyInAnyOrder("red", "blue", "crimson");

		DefaultQueryFilter filter = new DefaultQueryFilter();
		filter.addFilterWithRealValue("TYPE_ID_", typeId, typeId, QueryOP.EQUAL);
		// The paged tree comes back as blue, red, crimson, in line with blue's sn 1 and red's sn
		// 2, with crimson at level 1 after its parent as the leaf.
		List<BusinessDictionaryVo> tree = repository.queryStruType(filter, typeId);
		assertThat(keys(tree)).containsExactly("blue", "red", "crimson");
		assertThat(tree.stream().map(BusinessDictionaryVo::getLevel)).containsExactly(0, 0, 1);
		assertThat(tree.get(2).isLeaf()).isTrue();
		assertThat(tree.get(1).isLeaf()).isFalse();
		assertThat(((PageList<BusinessDictionaryVo>) tree).getPageResult().getTotalCount()).isEqualTo(3);
		String dark = type("tone-dark").getId();
		filter = new DefaultQueryFilter();
		filter.addFilterWithRealValue("TYPE_ID_", dark, dark, QueryOP.EQUAL);
		// The sub-type was declared with struType 0, and its entries report that value.
		assertThat(repository.queryStruType(filter, dark).get(0).getStruType()).isEqualTo("0");

		// Only enabled entries are returned, so the disabled blue is left out.
		assertThat(keys(repository.findByTypeKeyAndEnable("tone", "Y"))).containsExactlyInAnyOrder("red", "crimson");
		// This raw insert bypasses the domain (sn 9, with the type as parent), and the next read
		// still returns two entries; once green is created through the domain, both pink and green
		// are listed.
		jdbcTemplate.update("INSERT INTO IBPS_CAT_BUSINESS_DICTIONARY VALUES ('sneaked', ?, 'pink', '粉', ?, 9, 'Y')", typeId, typeId);
		assertThat(repository.findByTypeKeyAndEnable("tone", "Y")).hasSize(2);
		BusinessDictionaryPo po = new BusinessDictionaryPo();
		po.setTypeId(typeId);
		po.setKey("green");
		po.setParentId(typeId);
		po.setEnable("Y");
		dictionary.create(po);
		assertThat(keys(repository.findByTypeKeyAndEnable("tone", "Y"))).contains("pink", "green");

		BusinessDictionaryPo crimson = repository.getByTypeIdKey(typeId, "crimson");
		assertThat(repository.getDictionaryByKey("crimson")).isNotNull();
		assertThat(repository.findAllDict()).extracting("id").contains(crimson.getId());
		// getParentName resolves an entry's parent to that entry's name, and resolves the type id
		// to the type name 颜色.
		assertThat(repository.getParentName(crimson.getParentId())).isEqualTo("红");
		assertThat(repository.getParentName(typeId)).isEqualTo("颜色");
		assertThat(repository.getFullName(crimson.getId(), "/")).isEqualTo("红/深红");
		assertThat(BusinessDictionaryBuilder.getTreeName(crimson.getId(), "-", repository.findChilds(typeId))).isEqualTo("红-深红");

		DictionaryTransferVo path = transfer("path"), plain = transfer(null);
		BusinessDictionaryBuilder.setPathName(Arrays.asList(path, plain));
		assertThat(path.getDictionaryName()).isEqualTo("红/深红");
		assertThat(plain.getDictionaryName()).isEqualTo("深红");

		// Each comma-separated value under the option key tone:path:/ is resolved to its path: red
		// gives 红 and crimson gives 红/深红.
		DictionaryTransfer2LabelVo label = label("tone:path:/", "red,crimson");
		BusinessDictionaryBuilder.setPathName(label);
		assertThat(label.getOptions().get("tone:path:/")).containsEntry("red,crimson", "红,红/深红");
		// setPathName2 with a plain key gives bare names, including the disabled blue.
		label = label("tone", "crimson,blue");
		BusinessDictionaryBuilder.setPathName2(label);
		assertThat(label.getOptions().get("tone")).containsEntry("crimson,blue", "深红,蓝");

		// Passing red's own id excludes red from the key check, so the same key counts as free.
		assertThat(repository.isKeyExist(null, typeId, "red")).isTrue();
		assertThat(repository.isKeyExist(repository.getByTypeIdKey(typeId, "red").getId(), typeId, "red")).isFalse();
		assertThat(repository.isSnExist(null, typeId, "2")).isTrue();
		// The max sn under the type is 9, which comes from the raw pink row.
		assertThat(repository.getMaxSn(typeId)).isEqualTo(9);
		// The only child of sneaked has a NULL sn, so the max comes back as null rather than zero.
		jdbcTemplate.update("INSERT INTO IBPS_CAT_BUSINESS_DICTIONARY VALUES ('nosn', ?, 'grey', '灰', 'sneaked', NULL, 'Y')", typeId);
		assertThat(repository.getMaxSn("sneaked")).isNull();
		BusinessDictionaryPo duplicate = new BusinessDictionaryPo();
		duplicate.setTypeId(typeId);
		duplicate.setKey("red");
		// A second red key under the same type is refused.
		assertThatThrownBy(() -> dictionary.create(duplicate)).isInstanceOf(BaseException.class);
	}

	@Test
	void categoriesDictionaryTableAndCaffeineCache() {
		String catId = category("cat-only");
		assertThat(categoryRepository.getByCateKey("cat-only").getId()).isEqualTo(catId);
		assertThat(categoryRepository.isKeyExist(null, "cat-only")).isTrue();
		assertThat(categoryRepository.isKeyExist(catId, "cat-only")).isFalse();
		assertThat(categoryRepository.isSnExist(null, "7")).isTrue();
		assertThat(categoryRepository.getMaxSn()).isEqualTo(7);

		// Inserts two raw rows into the plain dictionary table: d1 under t with sn 3, and d2 under
		// d1 with sn 5.
		jdbcTemplate.update("INSERT INTO IBPS_CAT_DICTIONARY VALUES ('d1', 't', 'k1', 'one', 't', 3, 'Y'), ('d2', 't', 'k2', 'two', 'd1', 5, 'Y')");
		assertThat(dictionaryQueryDao.getByTypeId("t")).hasSize(2);
		assertThat(dictionaryQueryDao.getByParentId("d1")).extracting("id").containsExactly("d2");
		assertThat(dictionaryQueryDao.getByTypeIdKey("t", "k2").getName()).isEqualTo("two");
		assertThat(dictionaryQueryDao.getDictionaryByKey("k1").getId()).isEqualTo("d1");
		assertThat(dictionaryQueryDao.findAllDict()).hasSize(2);
		assertThat(dictionaryQueryDao.isKeyExist("d2", "t", "k2")).isZero();
		assertThat(dictionaryQueryDao.isSnExist(null, "t", "3")).isEqualTo(1);
		// The max sn under parent t is 3 because d2 hangs under d1; a parent with no children
		// gives 0, but a parent whose only child has a NULL sn gives null.
		assertThat(dictionaryQueryDao.getMaxSn("t")).isEqualTo(3);
		assertThat(dictionaryQueryDao.getMaxSn("none")).isZero();
		jdbcTemplate.update("INSERT INTO IBPS_CAT_DICTIONARY VALUES ('d3', 't', 'k3', 'three', 'd2', NULL, 'Y')");
		assertThat(dictionaryQueryDao.getMaxSn("d2")).isNull();

		// The builder returns the same Caffeine cache on every call, bounded at 1000 entries.
		assertThat(BusinessDictionaryBuilder.getOrCreateCaffeineCache()).isSameAs(BusinessDictionaryBuilder.getOrCreateCaffeineCache());
		assertThat(BusinessDictionaryBuilder.getOrCreateCaffeineCache().policy().eviction().get().getMaximum()).isEqualTo(1000);
	}
}
