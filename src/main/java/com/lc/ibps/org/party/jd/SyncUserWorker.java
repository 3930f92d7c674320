/*
 * Runs a SyncUserEntity as a task of the jd async worker library. action logs the entity's name,
 * page and limit, calls apply, and logs the end in finally whether or not apply threw. result logs
 * success at info level, or the result state and exception at error level. The result type is
 * Void, so action and defaultValue return null.
 */
package com.lc.ibps.org.party.jd;

import com.jd.platform.async.callback.ICallback;
import com.jd.platform.async.callback.IWorker;
import com.jd.platform.async.worker.WorkResult;
import com.jd.platform.async.wrapper.WorkerWrapper;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <pre>
 * 描述：同步用户定义worker类
 * </pre>
 *
 */
public class SyncUserWorker implements IWorker<SyncUserEntity, Void>, ICallback<SyncUserEntity, Void> {
	private static final Logger logger = LoggerFactory.getLogger(SyncUserWorker.class);

	public void begin() {
		if (logger.isInfoEnabled()) {
			logger.info("begin of sync user data.");
		}
	}

	@Override
	public void result(boolean success, SyncUserEntity param, WorkResult<Void> workResult) {
		if (success) {
			if (logger.isInfoEnabled()) {
				logger.info("sync user data success.");
			}
		} else {
			logger.error("sync user data failure of {}.", workResult.getResultState(), workResult.getEx());
		}
	}

	@Override
	public Void action(SyncUserEntity param, Map<String, WorkerWrapper> allWrappers) {
		try {
			if (logger.isInfoEnabled()) {
				logger.info("start {} of page {} and limit {}.", param.getName(), param.getPage(), param.getLimit());
			}

			param.apply();
		} catch (Exception e) {
			// The exception reaches the caller of action unchanged, and the finally block still
			// writes the end line.
			throw e;
		} finally {
			if (logger.isInfoEnabled()) {
				logger.info("end {} of page {} and limit {}.", param.getName(), param.getPage(), param.getLimit());
			}
		}

		return null;
	}

	@Override
	public Void defaultValue() {
		return null;
	}
}
