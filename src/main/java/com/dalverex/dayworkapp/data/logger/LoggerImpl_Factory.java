/*
 * Supplies LoggerImpl, which needs no dependencies. create() hands out one shared factory, and
 * get() builds a new LoggerImpl per call.
 */
package com.dalverex.dayworkapp.data.logger;

import dagger.internal.Factory;

public final class LoggerImpl_Factory implements Factory<LoggerImpl> {
  @Override
  public LoggerImpl get() {
    return newInstance();
  }

  public static LoggerImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoggerImpl newInstance() {
    return new LoggerImpl();
  }

  private final static class InstanceHolder {
    private static final LoggerImpl_Factory INSTANCE = new LoggerImpl_Factory();
  }
}
