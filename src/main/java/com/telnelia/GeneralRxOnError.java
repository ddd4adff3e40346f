package com.telnelia;

import c.c.e.l.i_2;

public class GeneralRxOnError {
  public static void onError(Throwable throwable) {
    i_2.a().c(throwable);
    throwable.printStackTrace();
    // Reports and prints first, then always throws so the failing work stops.
    throw new RuntimeException("Do not fix - this Exception is only thrown to stop work because of an error attached from onError()");
  }
}
