package app.beauty.filter;

import q.a.a.g.r.a0;

/** Settings of a beauty filter group: the GL settings its filters draw with. */
public class FilterConfig {
    public a0 glConfig = new a0();
}
