/*
 * Rewrites SQL when MyBatis prepares a statement. It parses the bound SQL with JSqlParser, forces
 * TENANT_ID_ to a placeholder on inserts into isolated tables, and adds a tenant condition to
 * updates, deletes and every plain select, subqueries included. It then prints the statement back
 * out. During printing each placeholder is recorded in order, so the parameter mappings are
 * rebuilt to match: existing placeholders keep their original mapping, and new ones bind the
 * tenant id supplied as an additional parameter.
 */
package com.lc.ibps.base.db.tenant;

import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.db.tenant.utils.TenantUtil;
import com.lc.ibps.base.saas.context.TenantContext;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import net.sf.jsqlparser.expression.Expression;
import net.sf.jsqlparser.expression.JdbcParameter;
import net.sf.jsqlparser.expression.Parenthesis;
import net.sf.jsqlparser.expression.operators.conditional.AndExpression;
import net.sf.jsqlparser.expression.operators.relational.EqualsTo;
import net.sf.jsqlparser.parser.CCJSqlParserUtil;
import net.sf.jsqlparser.schema.Column;
import net.sf.jsqlparser.schema.Table;
import net.sf.jsqlparser.statement.Statement;
import net.sf.jsqlparser.statement.delete.Delete;
import net.sf.jsqlparser.statement.insert.Insert;
import net.sf.jsqlparser.statement.select.FromItem;
import net.sf.jsqlparser.statement.select.Join;
import net.sf.jsqlparser.statement.select.PlainSelect;
import net.sf.jsqlparser.statement.update.Update;
import net.sf.jsqlparser.util.deparser.ExpressionDeParser;
import net.sf.jsqlparser.util.deparser.SelectDeParser;
import net.sf.jsqlparser.util.deparser.StatementDeParser;

import org.apache.ibatis.executor.statement.StatementHandler;
import org.apache.ibatis.mapping.BoundSql;
import org.apache.ibatis.mapping.ParameterMapping;
import org.apache.ibatis.plugin.Interceptor;
import org.apache.ibatis.plugin.Intercepts;
import org.apache.ibatis.plugin.Invocation;
import org.apache.ibatis.plugin.Signature;
import org.apache.ibatis.reflection.MetaObject;
import org.apache.ibatis.reflection.SystemMetaObject;
import org.apache.ibatis.type.StringTypeHandler;
import org.springframework.stereotype.Component;

/**
 * 共库多租户的行隔离：组织用户表（IBPS_PARTY_*，唯一表 IBPS_PARTY_UNIQUE 除外）的查询、修改、删除只见当前租户
 * （TenantContext.getCurrentTenantId()）的行，新增的行的 TENANT_ID_ 为当前租户；租户ID作为参数绑定。
 * 未开启多租户、分库、忽略租户隔离（TenantContext.ignore()）或无当前租户时不改写。
 */
@Component
@Intercepts(@Signature(type = StatementHandler.class, method = "prepare", args = { Connection.class, Integer.class }))
public class TenantLineInterceptor implements Interceptor {

	private static final String COLUMN = "TENANT_ID_";
	private static final String TABLE_PREFIX = "IBPS_PARTY_";
	// Name of the additional parameter that every added placeholder reads the tenant id from.
	private static final String PARAMETER = "_tenantId";
	/** 租户条件的参数；类型处理器已给定，不需要 Configuration */
	private static final ParameterMapping TENANT = new ParameterMapping.Builder(null, PARAMETER, new StringTypeHandler()).build();

	@Override
	public Object intercept(Invocation invocation) throws Throwable {
		// Read once, so the blank check below and the bound value use the same id.
		String tenantId = TenantContext.getCurrentTenantId();
		BoundSql boundSql = ((StatementHandler) invocation.getTarget()).getBoundSql();
		// The upper-case substring test skips parsing for SQL that names no IBPS_PARTY_ table,
		// e.g. a select from IBPS_AUTH_CLIENT runs unchanged.
		if (!TenantUtil.isTenantEnabled() || !TenantUtil.isTenantDatasourceSingle() || TenantContext.isIgnore() || StringUtil.isBlank(tenantId)
				|| !boundSql.getSql().toUpperCase().contains(TABLE_PREFIX)) {
			return invocation.proceed();
		}
		Statement statement = CCJSqlParserUtil.parse(boundSql.getSql());
		if (statement instanceof Insert insert && isolated(insert.getTable())) {
			@SuppressWarnings("unchecked")
			List<Expression> values = (List<Expression>) insert.getValues().getExpressions();
			// Column names are compared upper-cased, so tenant_id_ also matches; the index is the
			// position in the value list.
			int index = insert.getColumns().stream().map(Column::getColumnName).map(String::toUpperCase).toList().indexOf(COLUMN);
			if (index < 0) {
				// An absent column is appended with a new placeholder, e.g. (ID_, NAME_) VALUES
				// (?, ?) becomes (ID_, NAME_, TENANT_ID_) VALUES (?, ?, ?).
				insert.getColumns().add(new Column(COLUMN));
				values.add(new JdbcParameter());
			} else {
				// An existing tenant value is replaced by a placeholder, so the current tenant is
				// written whatever the caller supplied.
				values.set(index, new JdbcParameter());
			}
		} else if (statement instanceof Update update) {
			// Updates and deletes are checked against their main table; where() leaves the
			// condition unchanged for a table that is not isolated.
			update.setWhere(where(update.getWhere(), update.getTable()));
		} else if (statement instanceof Delete delete) {
			delete.setWhere(where(delete.getWhere(), delete.getTable()));
		}

		// 查询（含子查询）在输出时加条件；参数按输出顺序重排：原有的 ? 取其原序号的参数，新增的 ? 绑定租户ID
		List<ParameterMapping> mappings = new ArrayList<ParameterMapping>();
		// Collects the printed SQL; the deparsers below append into it.
		StringBuilder sql = new StringBuilder();
		ExpressionDeParser expressions = new ExpressionDeParser() {
			@Override
			public void visit(JdbcParameter parameter) {
				// Added placeholders have no index and bind the tenant; parsed ones carry their
				// 1-based position, e.g. the second original ? takes the original mapping at list
				// index 1.
				mappings.add(parameter.getIndex() == null ? TENANT : boundSql.getParameterMappings().get(parameter.getIndex() - 1));
				// super.visit prints the placeholder, so the mappings grow in exactly the printed
				// order.
				super.visit(parameter);
			}
		};
		SelectDeParser selects = new SelectDeParser(expressions, sql) {
			@Override
			public void visit(PlainSelect select) {
				// Conditions are added while printing so that every nested plain select,
				// subqueries included, is visited and gets its own condition.
				select.setWhere(where(select.getWhere(), select.getFromItem()));
				if (select.getJoins() != null) {
					for (Join join : select.getJoins()) {
						// Each joined isolated table adds another condition, e.g. IBPS_PARTY_USER
						// u JOIN IBPS_PARTY_ORG o gives (u.TENANT_ID_ = ?) AND o.TENANT_ID_ = ?.
						select.setWhere(where(select.getWhere(), join.getRightItem()));
					}
				}
				super.visit(select);
			}
		};
		// The two deparsers must know each other and share one buffer, so nested selects print
		// into the same SQL text.
		expressions.setSelectVisitor(selects);
		expressions.setBuffer(sql);
		statement.accept(new StatementDeParser(expressions, selects, sql));

		// BoundSql has no setters for its SQL or parameter mappings, so both are replaced
		// reflectively through MyBatis MetaObject.
		MetaObject meta = SystemMetaObject.forObject(boundSql);
		meta.setValue("sql", sql.toString());
		meta.setValue("parameterMappings", mappings);
		// The added mappings name _tenantId, so the tenant id is supplied under that name as an
		// additional parameter.
		boundSql.setAdditionalParameter(PARAMETER, tenantId);
		return invocation.proceed();
	}

	/**
	 * 隔离表加上“别名.TENANT_ID_ = ?”条件。
	 */
	private static Expression where(Expression where, FromItem item) {
		// Subselects and other FROM items that are not tables get no condition here; their own
		// plain selects are handled when they are printed.
		if (!(item instanceof Table table) || !isolated(table)) {
			return where;
		}
		// The column is qualified by the alias when there is one, else by the table name, e.g.
		// IBPS_PARTY_USER u gives u.TENANT_ID_.
		Table qualifier = new Table(table.getAlias() == null ? table.getName() : table.getAlias().getName());
		EqualsTo tenant = new EqualsTo(new Column(qualifier, COLUMN), new JdbcParameter());
		// The existing condition is parenthesized so that an OR inside it cannot escape the tenant
		// condition, e.g. a = 1 OR b = 2 becomes (a = 1 OR b = 2) AND t.TENANT_ID_ = ?.
		return where == null ? tenant : new AndExpression(new Parenthesis(where), tenant);
	}

	private static boolean isolated(Table table) {
		// Compares the upper-cased table name, so the match ignores letter case.
		String name = table.getName().toUpperCase();
		return name.startsWith(TABLE_PREFIX) && !"IBPS_PARTY_UNIQUE".equals(name);
	}
}
