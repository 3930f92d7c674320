/*
 * Keeps per-thread maps from a timing id to a Spring StopWatch and to a log level. Callers start
 * an id, may switch tasks any number of times, then stop it; stopping removes both entries and
 * logs the table of task times.
 */
package com.lc.ibps.base.core.monitor;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.event.Level;
import org.springframework.util.StopWatch;

/**
 * 当前线程的分段计时：按编号开始、切换任务、结束并按开始时给定的级别输出各任务耗时。
 */
public class StopWatchUtil {

	private static final Logger LOGGER = LoggerFactory.getLogger(StopWatchUtil.class);
	private static final ThreadLocal<Map<String, StopWatch>> WATCHES = ThreadLocal.withInitial(HashMap::new);
	private static final ThreadLocal<Map<String, Level>> LEVELS = ThreadLocal.withInitial(HashMap::new);

	/**
	 * 开始计时；同一编号未结束的计时被替换。
	 */
	public static void initAndStartLocal(String id, Level level, String step, String task) {
		StopWatch watch = new StopWatch(step);
		WATCHES.get().put(id, watch);
		LEVELS.get().put(id, level);
		watch.start(task);
	}

	public static void stopAndStartNewLocal(String id, String step, String task) {
		StopWatch watch = WATCHES.get().get(id);
		// Throws NullPointerException when the id was never started on this thread or was already
		// stopped.
		watch.stop();
		watch.start(task);
	}

	public static void stopAndPrintLocal(String id, String step) {
		// Removing both entries means the same id can be started again on this thread.
		StopWatch watch = WATCHES.get().remove(id);
		Level level = LEVELS.get().remove(id);
		watch.stop();
		String message = watch.prettyPrint();
		// Any level other than ERROR, WARN, INFO or DEBUG, including null, logs at TRACE.
		if (level == Level.ERROR) {
			LOGGER.error(message);
		} else if (level == Level.WARN) {
			LOGGER.warn(message);
		} else if (level == Level.INFO) {
			LOGGER.info(message);
		} else if (level == Level.DEBUG) {
			LOGGER.debug(message);
		} else {
			LOGGER.trace(message);
		}
	}
}
