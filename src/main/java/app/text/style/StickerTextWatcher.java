/*
 * Text watcher for a sticker's main text. When the sticker's param holds translation settings, it
 * sends the whole new text to the translation API after every edit and writes the translated text
 * into the layout's secondary text view and that view's param. Only afterTextChanged does any
 * work. Because s is the live Editable, s.toString() in the response reads the content at reply
 * time.
 */
package app.text.style;

import android.text.Editable;
import android.text.TextWatcher;

import com.pelrotia.zhiqiu.business.crop.api.LanguageTranslateApi;
import com.pelrotia.zhiqiu.business.crop.api.LanguageTranslateEntity;
import com.pelrotia.zhiqiu.business.crop.widget.sticker_edittext.StickerLayout;
import com.pelrotia.zhiqiu.business.crop.widget.sticker_edittext.StickerTextView;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.ui.util.ViewUtils;
import app.net.config.callback.ResponseCallback;
import app.net.config.RequestFactory;
import app.net.config.request.ApiRequest;
import app.net.config.request.RequestBuilder;

public class StickerTextWatcher implements TextWatcher {

    public final StickerLayout stickerLayout;

    public StickerTextWatcher(StickerLayout stickerLayout) {
        this.stickerLayout = stickerLayout;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The param is fetched on every edit; when its translate is null no request is made.
        StickerParam param = StickerLayout.getStickerParam(stickerLayout);
        if (param.useTranslate()) {
            // The request is built against the shared ViewUtils.lifecycleOwner.
            ApiRequest apiRequest = RequestFactory.requestFor(ViewUtils.lifecycleOwner);
            // The target language is read from the layout's own param field; the text sent is the
            // full content, not just the changed range.
            apiRequest.setApi(new LanguageTranslateApi(s.toString(), stickerLayout.param.getTranslate().getTo()));
            ((RequestBuilder) apiRequest).enqueue(new ResponseCallback<ResponseData<LanguageTranslateEntity>>() {
                @Override
                public void onSucceed(ResponseData<LanguageTranslateEntity> data) {
                    // Ignore results for text that has since changed
                    if (data.getData().getSrc().equals(s.toString())) {
                        StickerTextView secondaryTextView = stickerLayout.secondaryTextView;
                        String text = data.getData().getDst();
                        // Setting the param as well as the view keeps the stored text equal to
                        // what is displayed. Only a success callback is given, so a failed request
                        // leaves the previous translation in place.
                        secondaryTextView.param.setText(text);
                        secondaryTextView.setText(text);
                    }
                }
            });
        }

    }
}
