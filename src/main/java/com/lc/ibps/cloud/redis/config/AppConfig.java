package com.lc.ibps.cloud.redis.config;

import org.springframework.context.annotation.Configuration;

/**
 * 应用配置；本服务层没有需要它提供的设置。
 */
@Configuration
public class AppConfig {
}
