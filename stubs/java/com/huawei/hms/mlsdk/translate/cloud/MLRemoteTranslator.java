// Stand-in for HMS ML Kit's cloud translator (the cloud service is not here): the "translation"
// is the source text marked with the target language, e.g. "[en] 你好"; no language or no text
// fails with an MLException.
package com.huawei.hms.mlsdk.translate.cloud;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.common.MLException;

public final class MLRemoteTranslator {

    private final MLRemoteTranslateSetting setting;

    public MLRemoteTranslator(MLRemoteTranslateSetting setting) {
        this.setting = setting;
    }

    public Task<String> asyncTranslate(String text) {
        return Task.call(() -> {
            String target = setting.getTargetLangCode();
            if (target == null || target.isEmpty() || setting.getSourceLangCode() == null || setting.getSourceLangCode().isEmpty()) {
                throw new MLException("language not supported", MLException.LANGUAGE_NOT_SUPPORT);
            }
            if (text == null || text.trim().isEmpty()) {
                throw new MLException("text is empty", MLException.ILLEGAL_PARAMETER);
            }
            return "[" + target + "] " + text;
        });
    }

    /**
     * Releases the translator once its work is done; the stand-in holds nothing to free.
     */
    public void stop() {
    }
}
