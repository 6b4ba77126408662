/*
 * Handles goto_tag_detail links: openEntity builds a tag from the given id and name and opens its
 * detail page.
 */
package app.deeplink.route.handler;

import g.n0.b.q.tag.TagBean;
import com.pelrotia.zhiqiu.business.detail.activity.DetailActivity;

public class GotoTagDetailAction extends IdRouteHandler {
    public GotoTagDetailAction() {
        super("goto_tag_detail");
    }

    @Override
    public void openEntity(String id, String name) {
        // Only the name and id are set on the built tag.
        TagBean tagBean = TagBean.builder().build();
        tagBean.setName(name);
        tagBean.setId(id);
        DetailActivity.startTagBrandDetail(tagBean);
    }
}
