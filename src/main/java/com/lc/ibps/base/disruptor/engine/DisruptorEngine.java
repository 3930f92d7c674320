/*
 * publishEvent puts a DisruptorModel into a ring buffer of 1024 slots. A single handler on a
 * daemon thread takes the models off in publish order and restores each publisher's MDC around its
 * run. On shutdown, events already published are processed before the handler stops.
 */
package com.lc.ibps.base.disruptor.engine;

import com.lc.ibps.base.disruptor.model.DisruptorModel;
import com.lmax.disruptor.RingBuffer;
import com.lmax.disruptor.dsl.Disruptor;
import com.lmax.disruptor.util.DaemonThreadFactory;

import javax.annotation.PreDestroy;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.MDC;
import org.springframework.stereotype.Component;

/**
 * 环形队列引擎：发布的任务按顺序在其消费线程上执行；失败只记日志。
 */
@Component
public class DisruptorEngine {

	private static final Logger LOGGER = LoggerFactory.getLogger(DisruptorEngine.class);

	private static class Event {
		private DisruptorModel<?> model;
	}

	private final Disruptor<Event> disruptor = new Disruptor<Event>(Event::new, 1024, DaemonThreadFactory.INSTANCE);

	public DisruptorEngine() {
		disruptor.handleEventsWith((event, sequence, endOfBatch) -> {
			DisruptorModel<?> model = event.model;
			// Clears the slot as soon as the model is read, so the reused slot does not hold the
			// task until it is overwritten.
			event.model = null;
			if (model.getContext() != null) {
				MDC.setContextMap(model.getContext());
			}
			try {
				model.execute();
			} catch (Exception e) {
				LOGGER.error("disruptor execution failed", e);
			} finally {
				// Runs even when no context was set, so one task's logging context never leaks
				// into the next.
				MDC.clear();
			}
		});
		disruptor.start();
	}

	public void publishEvent(DisruptorModel<?> model) {
		RingBuffer<Event> ringBuffer = disruptor.getRingBuffer();
		// next() waits while all 1024 slots are still unconsumed, so publishers block when the
		// handler falls behind.
		long sequence = ringBuffer.next();
		ringBuffer.get(sequence).model = model;
		ringBuffer.publish(sequence);
	}

	@PreDestroy
	public void shutdown() {
		disruptor.shutdown();
	}
}
