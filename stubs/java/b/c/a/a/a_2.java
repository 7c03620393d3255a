package b.c.a.a;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

/** Stand-in for the short name of androidx.arch.core's ArchTaskExecutor; d is its IO executor. */
public final class a_2 {
    public static final Executor d = ArchTaskExecutor.getIOThreadExecutor();
}
