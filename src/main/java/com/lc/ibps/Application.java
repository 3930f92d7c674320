/*
 * Runs Spring Boot with this class as the configuration source, then closes the returned context
 * as soon as startup completes, destroying every bean it created.
 */
package com.lc.ibps;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 服务层启动类：在其数据库上启动全部 bean 后结束；调用方（控制器、调度器）通过这些 bean 使用服务。
 */
@SpringBootApplication
public class Application {

	public static void main(String[] args) {
		SpringApplication.run(Application.class, args).close();
	}
}
