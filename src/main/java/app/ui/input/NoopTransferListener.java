package app.ui.input;

import g.o.a.a.d.d.c_2;
import g.o.a.a.g.g.a;

/**
 * Implements c_2 with empty bodies, so every callback is ignored.
 */
public class NoopTransferListener implements c_2 {
	@Override
	public void b(a tag) {}

	@Override
	public void e(a tag, boolean flag, int offset, int total, int start, int end) {}

	@Override
	public void f() {}
}
