/*
 * Wraps Android text-to-speech and the system speech-recognition activity as one component.
 * Recognition starts the recognizer activity with a private request code. The constructor
 * registers this object as an activity-result listener, so the result comes back through
 * onActivityResult. There the recognized alternatives are joined with newlines and raised as the
 * 语音识别完毕 event. The speech engine lives in mSpeech: 初始化语音朗读 creates it, 释放语音朗读 shuts it down and
 * clears it, and 语音朗读 only speaks while it exists.
 */
package com.e4a.runtime.components.impl.android.n34;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.events.EventDispatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SpeechImpl extends ComponentImpl  implements Speech,mainActivity.OnActivityResultListener{

    private TextToSpeech mSpeech;   //文本转语音
    /**
     * onActivityResult ignores results carrying any other request code, so results meant for other
     * listeners pass through untouched.
     */
    private final int VOICE_RECOGNITION_REQUEST_CODE = 1234; //语音识别

    public SpeechImpl(ComponentContainer container){
        super(container);
        mainActivity.getContext().addOnActivityResultListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed recognition (anything but RESULT_OK) raises no event at all.
        if (requestCode == VOICE_RECOGNITION_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            //取得语音的字符
            ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            String speechWords = "";
            // Alternatives are joined in the order the recognizer returns them, e.g. results
            // ["hello", "hallo"] become "hello\nhallo".
            for (int i = 0; i < results.size(); i++) {
                //连接每次语音识别出来的文字
                if (speechWords == "") {
                    speechWords = results.get(i);
                } else {
                    speechWords = speechWords + "\n" + results.get(i);
                }
            }
            语音识别完毕(speechWords);
        }
    }

    @Override
    public void 初始化语音朗读() {
        TextToSpeech.OnInitListener listener =
                new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        // The language is switched to English only when the engine reports
                        // SUCCESS; on failure it keeps its default.
                        if (status == TextToSpeech.SUCCESS) {
                            mSpeech.setLanguage(Locale.ENGLISH);
                        }
                    }
                };
        //初始化文本转语音
        mSpeech = new TextToSpeech(mainActivity.getContext(), listener);
    }

    @Override
    public boolean 是否已安装语音引擎() {
        PackageManager pm =mainActivity.getContext().getPackageManager();   //取得包管理器
        //在包管理器查询能匹配ACTION_RECOGNIZE_SPEECH方法的Activity
        List<ResolveInfo> activities = pm.queryIntentActivities(
                new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH),0);
        //如果没有任何匹配结果，说明手机可能没有安装语音引擎，返回false，如果存在的话，返回true
        if (activities.size() == 0) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void 语音朗读(String str) {
        //判断一下朗读引擎初始化了没，如果没初始化则进行初始化
        if(mSpeech!=null){
            // QUEUE_FLUSH drops anything still queued or being spoken, so a new call interrupts
            // the previous text.
            mSpeech.speak(str, TextToSpeech.QUEUE_FLUSH,null);
        }else {
            // When the engine is not yet created, this call only starts initialization and the
            // text is not spoken; the caller has to call again later.
            初始化语音朗读();
        }
    }

    @Override
    public void 语音识别() {
        // If no activity handles ACTION_RECOGNIZE_SPEECH, startActivityForResult throws and the
        // exception is only printed; 是否已安装语音引擎 can be checked first.
        try {
            //ACTION_RECOGNIZE_SPEECH 发出请求语音识别，并返回语音模版
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            //选择的语音识别类型
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "请开始说话");
            //发送语音识别请求编号为VOICE_RECOGNITION_REQUEST_CODE
            mainActivity.getContext().startActivityForResult(intent, VOICE_RECOGNITION_REQUEST_CODE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void 语音识别完毕(String speechWords) {
        EventDispatcher.dispatchEvent(this, "语音识别完毕",speechWords);
    }

    @Override
    public void 释放语音朗读() {
        if(mSpeech!=null) {
            mSpeech.stop(); // 停止朗读
            mSpeech.shutdown();  //关闭，释放资源
            // Clearing the field makes a second release a no-op and lets the next 语音朗读 call create
            // a fresh engine.
            mSpeech = null;
        }
    }

}
