/*
 * Gathers the app's server calls into static helpers, one per endpoint, and each helper fills a
 * fresh OkGoUtils.RequestOption and hands it to one OkGoUtils dispatch method. Data flows one way:
 * the caller supplies a parameter map, or for the login and SMS helpers loose strings that are
 * packed into a new HashMap. The helper then attaches an endpoint address, which two helpers take
 * from the caller instead of a literal, along with the caller's AbsPostJsonStringCb and an
 * isNormalDeal flag, and OkGoUtils performs the request. No helper returns a value or keeps state
 * between calls, so replies reach callers only through the callback, and the helpers can be called
 * in any order. Most helpers dispatch through postJsonStringCallback; cateList and typeList use
 * getJsonStringCallback, upLoadImage and uploadVoice send a File through postFileCallback, and
 * uploadFaceTongue goes through postJsonStringCallback2.
 */
package com.dralero.shuimu.network;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Has only static methods and no fields, and every method allocates its own RequestOption, so two
 * requests in flight never share a request object and no call depends on an earlier one.
 */
public class ApiUtils {
    /**
     * Sends one File under the key "file" to whatever url the caller passes. Unlike the JSON
     * helpers, it never touches params, paramFileKeys or isNormalDeal, so those keep whatever
     * values a new RequestOption starts with.
     */
    public static void upLoadImage(String url, File paramFile, AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
       requestOption.fileKey="file";
       requestOption.paramFile=paramFile;
       requestOption.url=url;
       requestOption.iPostJsonStringCb=iPostJsonStringCb;
        // postFileCallback is used by only two helpers, this one and uploadVoice; the method
        // returns nothing, so iPostJsonStringCb is the only way the caller learns the outcome.
        OkGoUtils.postFileCallback(requestOption);
    }

    /**
     * 注销账号
     */
    public static void deleteUser(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Builds the request for account deletion; nothing in this method checks params, so an
        // empty or null map is passed to OkGoUtils exactly as received.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
       // A new empty list on each call means no request shares a paramFileKeys list with another;
       // every JSON helper below repeats this step.
       requestOption.paramFileKeys=new ArrayList<>();
       requestOption.url= "http://api.app.example/api/Mine/deleteUser";
       // The caller's map object itself is stored here, not a copy, so whether later changes by
       // the caller are seen depends on when OkGoUtils reads it.
       requestOption.params=params;
       requestOption.iPostJsonStringCb=iPostJsonStringCb;
       // This file only sets isNormalDeal; what the flag changes lies in OkGoUtils, and since each
       // request has its own option object, flipping it for one helper affects only that endpoint.
       requestOption.isNormalDeal=true;
        // postJsonStringCallback is the dispatch path shared by most helpers in this class.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 专辑模块:推荐列表
     */
    public static void recomList(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Fetches the album recommendation list; apart from the address, the request is built
        // exactly like deleteUser's, with the same flag value and dispatch method.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
       requestOption.paramFileKeys=new ArrayList<>();
       requestOption.url="http://api.app.example/api/Album/recomList";

       requestOption.params=params;
       requestOption.iPostJsonStringCb=iPostJsonStringCb;
       requestOption.isNormalDeal=true;
        // Posts rather than gets, unlike cateList and typeList on the same Album path, so the
        // choice of dispatch method is made per endpoint, not per module.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 专辑模块:分类列表
     */
    public static void cateList(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Along with typeList, this is one of the two helpers that send through
        // getJsonStringCallback instead of the POST helper. Swapping the call would change which
        // OkGoUtils path handles the request.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
       requestOption.paramFileKeys=new ArrayList<>();
       requestOption.url="http://api.app.example/api/Album/cateList";

       requestOption.params=params;
       requestOption.iPostJsonStringCb=iPostJsonStringCb;
       requestOption.isNormalDeal=true;
        // The params map goes to getJsonStringCallback unchanged; how it is encoded for that path
        // is decided inside OkGoUtils.
        OkGoUtils.getJsonStringCallback(requestOption);
    }

    /**
     * 专辑模块:类型列表
     */
    public static void typeList(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Built the same way as cateList, including the getJsonStringCallback dispatch, so the two
        // should be changed together if the Album list endpoints change method.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
       requestOption.paramFileKeys=new ArrayList<>();
       requestOption.url="http://api.app.example/api/Album/typeList";

       requestOption.params=params;
       requestOption.iPostJsonStringCb=iPostJsonStringCb;
       requestOption.isNormalDeal=true;
        // One of the two getJsonStringCallback call sites in this class; the other is in cateList.
        OkGoUtils.getJsonStringCallback(requestOption);
    }

    /**
     * 专辑模块:类型分类的专辑列表
     */
    public static void albumFromCate(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Declared with HashMap<String, String>, so a caller can only supply string values here,
        // unlike the helpers declared with Map<String, ?>.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
       requestOption.paramFileKeys=new ArrayList<>();
       requestOption.url="http://api.app.example/api/Album/albumFromCate";

       requestOption.params=params;
       requestOption.iPostJsonStringCb=iPostJsonStringCb;
       requestOption.isNormalDeal=true;
        // Goes back to postJsonStringCallback even though the cateList and typeList lookups on the
        // same path use the GET helper.
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 专辑模块:专辑列表(推荐，购买，搜索)
     */
    public static void recoSearch(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // The Javadoc files this under the album module, yet its address lies under the install
        // path used by the home-page helpers; the grouping in comments does not follow the server
        // paths.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
       requestOption.paramFileKeys=new ArrayList<>();
       requestOption.url="http://api.app.example/api/install/reco";

       requestOption.params=params;
       requestOption.iPostJsonStringCb=iPostJsonStringCb;
       requestOption.isNormalDeal=true;
        // isNormalDeal stays true, so the reply goes through the same OkGoUtils handling as
        // recomList's.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 专辑模块:专辑详情
     */
    public static void albumDetail(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Requests a single album's detail; which album is chosen depends entirely on the keys the
        // caller puts in params, as nothing is added here.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
       requestOption.paramFileKeys=new ArrayList<>();
       requestOption.url="http://api.app.example/api/Album/albumDetail";

       requestOption.params=params;
       requestOption.iPostJsonStringCb=iPostJsonStringCb;
       requestOption.isNormalDeal=true;
        // Uses the same flag value and dispatch as the other Album detail and list helpers, so the
        // reply reaches the callback in the same way.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 专辑模块:专辑收藏
     */
    public static void focusAlbum(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Favouriting an album is sent as a plain parameter post, with no File attached and an
        // empty paramFileKeys list.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
       requestOption.paramFileKeys=new ArrayList<>();
       requestOption.url="http://api.app.example/api/Album/focusAlbum";

       requestOption.params=params;
       requestOption.iPostJsonStringCb=iPostJsonStringCb;
       requestOption.isNormalDeal=true;
        // No result is cached or checked here; repeated calls send repeated requests, and any
        // handling of duplicates is left to the server.
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 专辑模块:课程播放
     */
    public static void signPlayRecord(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Records course playback; each call creates and sends one request, so calling it on every
        // progress update sends one request per update.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
       requestOption.paramFileKeys=new ArrayList<>();
       requestOption.url="http://api.app.example/api/Album/signPlayRecord";

       requestOption.params=params;
       requestOption.iPostJsonStringCb=iPostJsonStringCb;
       requestOption.isNormalDeal=true;
        // Dispatches with isNormalDeal true, like the other Album helpers.
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 专辑模块:泡泡领取
     */
    public static void sendBubbles(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Claims bubbles under the Album path; the Jellyfish bubble helpers further down use
        // different addresses, so the two families are not interchangeable.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
       requestOption.paramFileKeys=new ArrayList<>();
       requestOption.url="http://api.app.example/api/Album/sendBubbles";

       requestOption.params=params;
       requestOption.iPostJsonStringCb=iPostJsonStringCb;
       requestOption.isNormalDeal=true;
        // Dispatches through postJsonStringCallback with isNormalDeal true, the same pairing as
        // most helpers in this class.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 创建诊断
     */
    public static void create(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Starts a diagnosis; this helper and shareCheck and noteCheck keep isNormalDeal true,
        // while getQuestion and submitCheck on the same diagnosis path set it false.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
       requestOption.paramFileKeys=new ArrayList<>();
       requestOption.url="http://api.app.example/api/diagnosis/create";

       requestOption.params=params;
       requestOption.iPostJsonStringCb=iPostJsonStringCb;
       requestOption.isNormalDeal=true;
        // The callback receives whatever OkGoUtils delivers for this request; nothing in this
        // method inspects or alters the reply.
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * Sends params to a separate host given by IP and port, not the main API host, with
     * isNormalDeal false and through postJsonStringCallback2, the only helper here that uses that
     * dispatch method.
     */
    public static void uploadFaceTongue(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        // Because this host differs from the rest, moving the main API host does not move this
        // endpoint; uploadVoice points at the same separate host.
        requestOption.url="http://203.0.113.10:8989/upload";

        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=false;
        // postJsonStringCallback2 receives the same RequestOption shape as postJsonStringCallback;
        // the difference between them lies in OkGoUtils.
        OkGoUtils.postJsonStringCallback2(requestOption);
    }

    /**
     * Sends a File and a params map together to the same separate host as uploadFaceTongue. Unlike
     * upLoadImage, it also sets params, paramFileKeys and isNormalDeal explicitly.
     */
    public static void uploadVoice( HashMap<String, String> params,File paramFile, AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://203.0.113.10:8989/uploadVoice";
        // The file goes under the key "file", the same key upLoadImage uses, so a server expecting
        // another field name needs this literal changed in both places.
        requestOption.fileKey="file";
        requestOption.paramFile=paramFile;
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        // isNormalDeal is false here, but upLoadImage leaves it at its default, so the two file
        // helpers may not be handled alike by OkGoUtils.
        requestOption.isNormalDeal=false;
    OkGoUtils.postFileCallback(requestOption);
}

    /**
     * Fetches the diagnosis questions with isNormalDeal false, so its reply follows a different
     * handling from create on the same path.
     */
    public static void getQuestion(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/diagnosis/get_question";

        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=false;
        // Dispatches the same way as submitCheck; both diagnosis steps leave reply handling to the
        // caller's callback under the false flag.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * Submits diagnosis answers; like getQuestion, it keeps isNormalDeal false, while the share
     * and note helpers that follow set it true.
     */
    public static void submitCheck(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/diagnosis/submit";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=false;
        // This class enforces no order between getQuestion, submitCheck and create; each sends one
        // independent request when called.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * Shares a diagnosis result with isNormalDeal true, unlike the question and submit steps just
     * above it.
     */
    public static void shareCheck(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/diagnosis/share";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Like every JSON helper, it passes the caller's callback on unchanged, so the caller's
        // AbsPostJsonStringCb subclass decides what happens with the reply.
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 上传笔记
     */
    public static void noteCheck(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Uploads a note as plain parameters, with no File; any content must travel as string
        // values in params, since the map type is HashMap<String, String>.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/diagnosis/note";

        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Uses isNormalDeal true, the same as shareCheck and create.
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 首页:升级APK包
     */
    public static void homeUpgradeApk(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Asks the server for version information used for APK upgrades; no local version is added
        // here, so the caller must put any version key into params.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/install/versions";

        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Dispatches with the usual true flag; the reply reaches the callback without any check in
        // this class.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 首页:获取推荐轮播图
     */
    public static void homeBanner(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Loads home-page banner data through the standard JSON post with isNormalDeal true.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/install/banner";

        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Each call is independent; refreshing the banner repeatedly sends one request per call.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 首页:我的心情列表
     */
    public static void homeMood(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Lists moods with isNormalDeal false; its address differs from homeMoodSelected's only by
        // a trailing s, so the two are easy to swap when edited.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/install/mood";

        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=false;
        // Keeps the false flag, like homeMoodSelected, so both mood replies take the same
        // OkGoUtils handling.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 首页:现在的心情
     */
    public static void homeMoodSelected(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Sends the currently selected mood; it also uses isNormalDeal false, so changing the flag
        // on one mood helper without the other splits their handling.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/install/moods";

        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=false;
        // Dispatches through postJsonStringCallback with the false flag, as homeMood does.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 首页:获取体质信息
     */
    public static void homeTypeInfo(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Retrieves constitution information from the install path, with isNormalDeal true.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/install/corporeity";

        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // The reply is passed to the callback by OkGoUtils; this method adds no parameters of its
        // own.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 首页:健康天地列表
     */
    public static void homeHotList(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Lists health articles; any paging keys must come in params, because nothing here adds
        // them.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/install/hot_list";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Standard dispatch with isNormalDeal true.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 首页:笔记列表
     */
    public static void homeNotesList(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/Index/notesList";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Dispatched like homeNotesDetail, so the list and detail replies share the same flag and
        // path.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 首页:笔记详情
     */
    public static void homeNotesDetail(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Fetches one note's detail from the same capitalised Index path as the notes list.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/Index/notesDetail";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Uses isNormalDeal true, matching homeNotesList.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 首页:附近
     */
    public static void homeNearInfo(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Asks for nearby content; any location values must already be strings in params, since
        // the map type is HashMap<String, String>.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/index/nearby";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Standard dispatch; the caller's callback receives the result.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 首页:获取门店链接
     */
    public static void homeShopDetail(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Fetches a shop link or detail from the lowercase index path, with the same shape as
        // homeNearInfo.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/index/shop_detail";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // isNormalDeal true, as for the other home-page shop and nearby helpers.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 首页:文章详情
     */
    public static void homeArticleDetail(Map<String, ?> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Accepts Map<String, ?>, so callers may pass non-string values; how those values are
        // turned into request data is up to OkGoUtils.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/index/article_detail";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Dispatches through postJsonStringCallback with the true flag, like the other
        // article-detail helpers.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 首页:文章详情(点赞)
     */
    public static void homeArticleDetailCollect(Map<String, ?> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Likes an article through the install path rather than the index path used by the
        // article-detail fetch, so the two addresses must be maintained separately.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/install/article_give";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Uses isNormalDeal true; the like state is not tracked locally, so calling it twice sends
        // two requests.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 首页:文章详情(获取用户信息)
     */
    public static void homeArticleDetailUserInfo(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Fetches the author information shown on an article page; it takes HashMap<String,
        // String>, unlike homeArticleDetail's Map<String, ?>.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/index/get_user_info";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Standard dispatch with the true flag.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 首页:文章详情(获取用户文章)
     */
    public static void homeArticleDetailUserArticle(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Lists an author's articles from the index path; paging keys, if any, are the caller's
        // responsibility.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/index/get_user_article";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Same flag and dispatch as homeArticleDetailUserInfo, so both replies on the author page
        // are handled alike.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 首页:文章详情(关注)
     */
    public static void homeArticleDetailAttention(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Sends a follow or attention request through the install path, which is a different
        // address from homeArticleDetailFollowArticle's follow_user endpoint.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/install/attention";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Dispatches with isNormalDeal true.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 首页:文章详情(+关注)
     */
    public static void homeArticleDetailFollowArticle(Map<String, ?> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Follows a user through a separate install-path endpoint; it takes Map<String, ?>, so ids
        // may be passed as non-string values.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/install/follow_user";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Nothing here links this call to homeArticleDetailAttention; each sends one request to
        // its own address.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 首页:文章详情(分享)
     */
    public static void homeArticleDetailShare(Map<String, ?> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Records an article share on the index path; it accepts Map<String, ?> like the other
        // share-related write calls.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/index/share_article";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Standard dispatch with the true flag.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 首页:文章详情(投诉)
     */
    public static void homeArticleDetailReport(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Reports an article through the install path; report text must travel as a string value,
        // given the HashMap<String, String> parameter.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/install/report_article";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Uses isNormalDeal true like the other article actions.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 首页:文章详情(发表评论)
     */
    public static void homeArticleDetailWriteComment(Map<String, ?> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Posts a new comment; it takes Map<String, ?>, so the caller may pass mixed value types
        // for the comment fields.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/index/write_comment";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // The request is sent on each call; this method does nothing to stop double submission.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 首页:文章详情(发表评论列表)
     */
    public static void homeArticleDetailCommentList(Map<String, ?> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Fetches an article's comments from the index path, taking Map<String, ?> like
        // homeArticleDetailWriteComment.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/index/get_comment_list";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Dispatches with the true flag, the same as the write call, so posting and listing are
        // handled alike.
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 首页:发表文章
     */
    public static void homeNearCreate(Map<String, ?> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Publishes an article through the index write_article endpoint; despite its name, nothing
        // in it is tied to the nearby helper except the module.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/index/write_article";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Any images for the article must already be referenced inside params, since this helper
        // attaches no File.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 首页:青兰权注册
     */
    public static void homeQingLanQuanRegister(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Queries a registration flag under the live path with isNormalDeal false, unlike most
        // home-page helpers.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/live/getbbsflag";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=false;
        // Dispatches with the false flag, as homeQingLanQuan does.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 首页:青兰权登录
     */
    public static void homeQingLanQuan(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Performs the matching login on the live path, also with isNormalDeal false.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/live/getbbslogin";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=false;
        // Keeping both live-path calls on the false flag keeps their replies on the same OkGoUtils
        // handling.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 我的:信息
     */
    public static void myUserInfo(Map<String, ?> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Fetches the profile through the install path; it accepts Map<String, ?>, so callers may
        // pass non-string values.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/install/userinfo";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Standard dispatch with isNormalDeal true.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 我的:购买VIP--支付宝支付
     */
    public static void vipAliPay(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Requests an Alipay VIP purchase. payVipAli posts to the same address but sets
        // isNormalDeal false, so the two helpers reach one endpoint with different reply handling.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/Pay/zfbBuyVip";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Keeps the true flag, the difference between this helper and payVipAli.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 我的:购买VIP--微信支付
     */
    public static void vipWxPay(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Requests a WeChat VIP purchase through the Pay path, with isNormalDeal true.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/Pay/wxBuyVip";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // The payment reply goes to the callback unchanged; no payment SDK is called from this
        // class.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 我的:领取优惠券
     */
    public static void myGetVipCoupon(Map<String, ?> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Claims a VIP coupon through the Mine path; myVipCoupon, further down, uses a different
        // Mine endpoint.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/Mine/getVipCoupon";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Standard dispatch with the true flag.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 我的:检测报告
     */
    public static void myAllCheckLog(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Lists all check reports; myMyCheckLog uses a sibling address for the user's own reports,
        // so the two differ only by endpoint.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/mine/get_all_report_list";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Dispatches with isNormalDeal true.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 我的:我的检测
     */
    public static void myMyCheckLog(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Lists the user's own reports; the request is built exactly like myAllCheckLog's apart
        // from the address.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/mine/get_my_report_list";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Same flag and dispatch as myAllCheckLog.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 我的:播放列表
     */
    public static void myPLayRecord(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Lists play records from the Mine path; myPLayRecordClear posts to a sibling address to
        // clear them.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/Mine/playRecord";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Standard dispatch with the true flag.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 我的:清空播放列表
     */
    public static void myPLayRecordClear(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Clears the play list. This class does not confirm or refresh the list afterwards, so the
        // caller must reload it with myPLayRecord if needed.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/Mine/delPlay";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Dispatches with isNormalDeal true.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 我的:领取水母
     */
    public static void myGetJellyFish(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Adopts a jellyfish through the Jellyfish path; the other Jellyfish helpers below share
        // this path and this request shape.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/Jellyfish/adoptFish";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Standard dispatch with the true flag.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 我的:喂食列表
     */
    public static void myFoodList(Map<String, ?> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Lists food items from the install path even though feeding itself, in myFoodFeedFish,
        // goes to the Jellyfish path.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/install/food_list";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Accepts Map<String, ?>, and the values are passed on without conversion.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 我的:我的课程
     */
    public static void myGameCourseList(Map<String, ?> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Lists course records from the Jellyfish path with Map<String, ?> parameters.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/Jellyfish/albumRecord";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Dispatches with isNormalDeal true.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 我的:生成在线泡泡
     */
    public static void myOnlineGetBubbles(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Asks the server to create online bubbles; each call sends one request, so the caller
        // controls how often bubbles are requested.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/Jellyfish/createLineBubbles";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Standard dispatch with the true flag.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 我的:待领取泡泡列表
     */
    public static void myWaitReceiveBubbles(Map<String, ?> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Lists bubbles waiting to be claimed; myReceiveBubble then claims one through a sibling
        // address.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/Jellyfish/bubblesList";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Dispatches with isNormalDeal true.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 我的:领取泡泡
     */

    public static void myReceiveBubble(Map<String, ?> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Claims a bubble from the Jellyfish path; sendBubbles in the Album block posts to a
        // different address.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/Jellyfish/getBubbles";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Standard dispatch with the true flag.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 我的:喂养水母
     */
    public static void myFoodFeedFish(Map<String, ?> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Feeds the jellyfish; which food is used depends on the keys the caller puts in the
        // Map<String, ?> params.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/Jellyfish/feedFish";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Dispatches with isNormalDeal true.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 我的:返现年卡页面
     */
    public static void myUpgradeMoneyList(Map<String, ?> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Loads the cashback annual card page data from the Jellyfish path.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/Jellyfish/upgradeMoney";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Standard dispatch with the true flag.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 我的:领取返现年卡
     */
    public static void myGetPackage(Map<String, ?> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Claims the cashback annual card; it pairs with myUpgradeMoneyList, but this class
        // enforces no call order between them.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/Jellyfish/getUpgradeMoney";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Dispatches with isNormalDeal true.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 我的:声音开关
     */
    public static void myVoiceSwitch(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Sends the sound on/off setting; the switch value must be a string in params, since the
        // map type is HashMap<String, String>.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/Jellyfish/setbutton";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Standard dispatch with the true flag.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 我的:首页水母点击气泡
     */
    public static void myFishClickTIps(Map<String, ?> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Fetches the message shown when the jellyfish is tapped; each tap that calls this sends
        // its own request.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/Jellyfish/activeMessage";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Dispatches with isNormalDeal true.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 我的:返老还童
     */
    public static void myBackYoungFish(Map<String, ?> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Requests the rejuvenation action on the Jellyfish path with Map<String, ?> parameters.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/Jellyfish/renewYonth";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Standard dispatch with the true flag.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 我的:帮助用户找回水母
     */
    public static void myFindFish(Map<String, ?> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Asks the server to bring back a user's jellyfish; whose fish is chosen depends entirely
        // on the params supplied.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/Jellyfish/fishGoHome";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Dispatches with isNormalDeal true.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 我的:编辑资料
     */
    public static void myUserInfoEdit(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Edits profile fields through the install path; any profile image goes through
        // myModifyAvatar or the file helpers instead.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/install/edit_personal";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Standard dispatch with the true flag.
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 我的:获取消息列表
     */
    public static void myNotify(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Lists messages; myNotifyRead and myNotifyDetail post to sibling install-path addresses
        // with the same request shape.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/install/message";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Dispatches with isNormalDeal true.
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 我的:消息列表设置已读
     */
    public static void myNotifyRead(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Marks messages as read. Nothing here updates local state, so any unread counter shown in
        // the app must be refreshed by the caller.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/install/mark_message";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Standard dispatch with the true flag.
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 我的:消息详情
     */
    public static void myNotifyDetail(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Fetches one message's details from the install path.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/install/message_details";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Dispatches with isNormalDeal true.
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 我的:修改头像
     */
    public static void myModifyAvatar(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Despite the avatar purpose, no File is attached; upLoadImage and uploadVoice are the
        // only helpers here that send one, so the avatar has to be referenced through string
        // params.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/install/avatar_edit";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Standard dispatch with the true flag.
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 我的:修改/设置支付密码
     */
    public static void myModifyPayPwd(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Sets or changes the payment password; the value travels in params as given, and this
        // class neither transforms nor checks it.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/Mine/setPwd";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Dispatches with isNormalDeal true.
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 我的:验证旧手机号
     */
    public static void myCertOldPhone(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Verifies the old phone number through the login path; myCertNewPhone is the matching
        // second step, but this class does not require it to come first.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/login/change_mobile_check";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Standard dispatch with the true flag.
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 我的:验证新手机号
     */
    public static void myCertNewPhone(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Verifies the new phone number; it builds an independent request and does not reference
        // any result from myCertOldPhone.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/login/change_mobile_new";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Dispatches with isNormalDeal true.
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 我的:美气泡领取记录
     */
    public static void myBubblesRecord(Map<String, ?> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Lists bubble claim records from the Jellyfish path with Map<String, ?> parameters.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/Jellyfish/bubblesRecord";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Standard dispatch with the true flag.
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 我的:我的文章列表
     */
    public static void myArticleList(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Lists the user's own articles; myArticleListEdit and myArticleDel post to sibling
        // install-path addresses.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/install/article_list";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Dispatches with isNormalDeal true.
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 我的:编辑文章
     */
    public static void myArticleListEdit(Map<String, ?> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Edits an article; it accepts Map<String, ?>, unlike myArticleDel's HashMap<String,
        // String>.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/install/article_edit";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Standard dispatch with the true flag.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 我的:签到获取状态
     */
    public static void mySignStatus(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Reads sign-in status with isNormalDeal false, the same as mySign and mySignRecord, so
        // all three sign-in replies share one handling.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/install/sign_status";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=false;
        // Dispatches with the false flag.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 我的:签到
     */
    public static void mySign(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Performs the daily sign-in through the Mine path, unlike mySignStatus on the install
        // path; both keep isNormalDeal false.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/Mine/sign";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=false;
        // Each call sends a sign-in request; any repeated sign-in is left for the server to
        // decide.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 我的:我的收益
     */
    public static void myIncome(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Fetches income totals from the lowercase mine path; myApplyWithDraw, by contrast, uses
        // the capitalised Mine path.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/mine/my_income";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Standard dispatch with the true flag.
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 我的:我的收益记录
     */
    public static void myRewardRecord(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Lists reward records; paging keys, if required, must come in params.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/mine/reward_record";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Dispatches with isNormalDeal true.
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 我的:提现记录
     */
    public static void myWithDrawRewardRecord(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Lists withdrawal records from the mine path, with the same shape as myRewardRecord.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/mine/withdrawal_record";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Standard dispatch with the true flag.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 我的:提现须知
     */
    public static void myWithDrawRule(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Fetches the withdrawal notes text, which is a separate request from the withdrawal
        // itself in myApplyWithDraw.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/mine/withdrawal_note";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Dispatches with isNormalDeal true.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 我的:提现
     */
    public static void myApplyWithDraw(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Submits a withdrawal; the amount and any password go as string values in params, and
        // nothing here validates them.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/Mine/referTocash";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // The request goes out on every call, so a double tap sends two withdrawal requests unless
        // the caller guards against it.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 我的:直接收益
     */
    public static void myDirectIncome(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Fetches the direct income notes; myIndirectIncome uses a sibling address with an
        // identical request shape.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/mine/direct_income_note";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Dispatches with isNormalDeal true.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 我的:间接收益
     */
    public static void myIndirectIncome(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Fetches the indirect income notes from the mine path.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/mine/indirect_income_note";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Standard dispatch with the true flag.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 我的:签到日历
     */
    public static void mySignRecord(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Loads the sign-in calendar with isNormalDeal false, matching mySign and mySignStatus.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/Mine/signRecord";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=false;
        // Dispatches with the false flag.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 我的:删除文章
     */
    public static void myArticleDel(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Deletes an article; this class does not confirm the deletion or refresh myArticleList.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/install/article_delete";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Standard dispatch with the true flag.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 我的:租床
     */
    public static void myRendUser(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Sends the bed rental request to the install path.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/install/rend_user";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Dispatches with isNormalDeal true.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 我的:地址列表
     */
    public static void myAddressList(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Lists addresses from the Address path; myAddressListSetDefault, myAddressDetail and
        // myAddressDel use sibling endpoints.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/Address/list";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Standard dispatch with the true flag.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 我的:地址列表设置默认
     */
    public static void myAddressListSetDefault(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Marks one address as the default; defaultAddress, further down, reads it back from
        // another endpoint.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/Address/setDefault";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Dispatches with isNormalDeal true.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 我的:地址 详情
     */
    public static void myAddressDetail(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Fetches one address's detail from the Address path.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/Address/detail";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Standard dispatch with the true flag.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 我的:地址 添加/编辑
     */
    public static void myAddressAdd(String  url ,HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Along with upLoadImage, this is one of the two helpers that take the endpoint from the
        // caller, so adding and editing an address can share one helper with different addresses.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        // A null or wrong url is passed on to OkGoUtils as given; this method does not check it.
        requestOption.url=url;
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Dispatches with isNormalDeal true, whichever address the caller chose.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 我的:购物车列表
     */
    public static void myShoppingCartList(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Lists cart items from the Cart path; the change, delete and recommend helpers below post
        // to sibling endpoints.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/Cart/cartList";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Standard dispatch with the true flag.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 我的:购物车列表-推荐商品
     */
    public static void myShoppingCartListRecommend(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Fetches recommended goods shown with the cart.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/Cart/recomGoods";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Dispatches with isNormalDeal true.
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 我的:购物车列表修改数量
     */
    public static void myShoppingCartListChangeNum(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Changes an item's quantity; the new number must be passed as a string, since the map
        // type is HashMap<String, String>.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/Cart/changeNum";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Standard dispatch with the true flag; each change sends its own request.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 我的:购物车列表删除商品
     */
    public static void myShoppingCartListDel(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Removes cart items; nothing here refreshes the list afterwards.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/Cart/delCart";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Dispatches with isNormalDeal true.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 我的:购物车提交购买
     */
    public static void myShoppingCartListSubmit(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Submits the cart for purchase through the Order path, not the Cart path used by the
        // other cart helpers.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/Order/cartRefer";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Standard dispatch with the true flag.
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 我的:地址 删除
     */
    public static void myAddressDel(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Deletes an address through the Address path.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/Address/delAddress";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Dispatches with isNormalDeal true.
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 我的:礼品卡列表
     */
    public static void myGiftCardList(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Lists the user's own gift cards from the shop path; giftCardList and cardList post to
        // different endpoints and are not interchangeable with this one.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/shop/my_card";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Standard dispatch with the true flag.
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 我的:代金券列表
     */
    public static void myVoucherList(Map<String, ?> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Lists vouchers, accepting Map<String, ?> parameters.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/shop/voucher";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Dispatches with isNormalDeal true.
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 我的:收藏列表
     */
    public static void myCollectList(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Lists collected goods from the shop path; myCollectCourse and myCollectArticle list
        // other kinds of favourites through other paths.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/shop/collect_list";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Standard dispatch with the true flag.
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     *
     * 我的：获取小程序链接
     */
    public static void myGetUrl(Map<String, ?> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Fetches the mini program link from the capitalised Index path.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/Index/storeset";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Dispatches with isNormalDeal true.
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 我的：反馈
     */
    public static void myFeedBack(Map<String, ?> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Sends feedback to the install path; the text must be placed in the Map<String, ?> params
        // by the caller.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/install/install";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Standard dispatch with the true flag.
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     *
     * 我的:申请加盟
     */
    public static void myApplyProxy(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Submits a franchise application; myApplyProxyDetail reads its details back through a
        // sibling address.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/install/apply";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Dispatches with isNormalDeal true.
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 我的:加盟申请详情
     */
    public static void myApplyProxyDetail(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Fetches franchise application details from the install path.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/install/apply_details";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Standard dispatch with the true flag.
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 我的:购买记录
     */
    public static void myBuyRecord(Map<String, ?> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Lists purchase records from the Album path with Map<String, ?> parameters.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/Album/buyRecord";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Dispatches with isNormalDeal true.
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 我的:申请成立门店
     */
    public static void myApplyShop(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Applies to open a shop; myApplyShopDetail is the matching read-back call.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/install/apply_shop";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Standard dispatch with the true flag.
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 我的:成立门店详情
     */
    public static void myApplyShopDetail(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Fetches shop application details from the install path.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/install/shop_details";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Dispatches with isNormalDeal true.
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 我的:购买Vip领取优惠券
     */
    public static void myVipCoupon(Map<String, ?> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Claims the VIP purchase coupon through a Mine endpoint that differs from
        // myGetVipCoupon's.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/Mine/vipCoupon";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Standard dispatch with the true flag.
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 我的:购买课程列表
     */
    public static void myBuyCourse(Map<String, ?> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Lists bought courses from the Album path.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/Album/boughtAlbum";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Dispatches with isNormalDeal true.
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 我的:收藏课程列表
     */
    public static void myCollectCourse(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Lists favourited courses; focusAlbum is the call that adds a course to this list.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/Album/focusAlbumList";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Standard dispatch with the true flag.
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 我的:获取收藏文章列表
     */
    public static void myCollectArticle(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Lists liked or collected articles; homeArticleDetailCollect posts to the sibling
        // install-path endpoint that adds to it.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/install/article_give_list";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Dispatches with isNormalDeal true.
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 我的:邀请
     */
    public static void myInvite(Map<String, ?> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Fetches invitation data from the install path with Map<String, ?> parameters.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/install/invite";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Standard dispatch with the true flag.
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 直播的获取直播流信息
     */
    public static void getLive(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Fetches live stream information from the Live path; getLiveList lists the streams
        // through a sibling endpoint.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/Live/getLive";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Dispatches with isNormalDeal true.
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 直播列表
     */
    public static void getLiveList(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Lists live sessions from the Live path.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/Live/get_live_list";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Standard dispatch with the true flag.
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 支付宝支付vip
     */
    public static void payVipAli(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Posts to the same address as vipAliPay but with isNormalDeal false, so callers choose
        // between the two helpers by how the reply should be handled.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/Pay/zfbBuyVip";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        // This false value is the only difference from vipAliPay's request.
        requestOption.isNormalDeal=false;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 支付宝支付:单独购买
     */
    public static void zfbBuySingle(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Starts an Alipay single purchase; zfbBuyPack is the package variant on a sibling Pay
        // endpoint.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/Pay/zfbBuySingle";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Standard dispatch with the true flag.
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 支付宝支付:套餐购买
     */
    public static void zfbBuyPack(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Starts an Alipay package purchase.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/Pay/zfbBuyPack";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Dispatches with isNormalDeal true.
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 登录
     */
    public static void phoneLogin(String mobile, String code,String time, AbsPostJsonStringCb iPostJsonStringCb) {
        // The signature takes mobile, code and time, in that order, while the puts write time
        // before code. HashMap keeps no insertion order, so the put order has no effect on the
        // request, but callers must pass the code second.
        OkGoUtils.RequestOption requestOption = new OkGoUtils.RequestOption();
        // Builds a new map on each call, so no caller's map is shared; HashMap accepts null
        // values, so a null argument becomes a key mapped to null and is sent on unchanged.
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("time", time);
        params.put("code", code);
        requestOption.paramFileKeys = new ArrayList<>();
        requestOption.url = "http://api.app.example/api/login/mobile_login";
        requestOption.params = params;
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        // Login helpers all use isNormalDeal false, so their replies go through a different
        // OkGoUtils handling from most of the data helpers.
        requestOption.isNormalDeal = false;
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * Checks a WeChat openid through the login path, sending only the "openid" key in a map built
     * here.
     */
    public static void checkwx(String openid, AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption requestOption = new OkGoUtils.RequestOption();
        HashMap<String, String> params = new HashMap<>();
        params.put("openid", openid);
        requestOption.paramFileKeys = new ArrayList<>();
        requestOption.url = "http://api.app.example/api/login/wxlogin_check";
        requestOption.params = params;
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        // Dispatches with the false flag, like the other login helpers.
        requestOption.isNormalDeal = false;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * Unbinds WeChat through the Mine path, taking the caller's map rather than building one, but
     * still with isNormalDeal false.
     */
    public static void unbindWx(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption requestOption = new OkGoUtils.RequestOption();
        requestOption.paramFileKeys = new ArrayList<>();
        requestOption.url = "http://api.app.example/api/Mine/cancelBand";
        requestOption.params = params;
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        requestOption.isNormalDeal = false;
        // Standard postJsonStringCallback dispatch.
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 查询用户是否注册
     */
    public static void checkMobile(String mobile, AbsPostJsonStringCb iPostJsonStringCb) {
        // Sends only the "mobile" key; a null mobile is stored as a null value rather than
        // rejected.
        OkGoUtils.RequestOption requestOption = new OkGoUtils.RequestOption();
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        requestOption.paramFileKeys = new ArrayList<>();
        requestOption.url = "http://api.app.example/api/login/check_mobile";
        requestOption.params = params;
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        // isNormalDeal false, like smsLogin, which usually comes next in a login flow, though this
        // class does not require that order.
        requestOption.isNormalDeal = false;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 验证码登录
     */
    public static void smsLogin(String mobile, String code, AbsPostJsonStringCb iPostJsonStringCb) {
        // Sends "mobile" and "code" in a new map; sendSms is the helper that requests a code, but
        // this method does not check that it was called first.
        OkGoUtils.RequestOption requestOption = new OkGoUtils.RequestOption();
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("code", code);
        requestOption.paramFileKeys = new ArrayList<>();
        requestOption.url = "http://api.app.example/api/login/sms_login";
        requestOption.params = params;
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        // Dispatches with the false flag.
        requestOption.isNormalDeal = false;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 微信登录
     */
    public static void wxlogin(String openid, String nickname, String avatar, AbsPostJsonStringCb iPostJsonStringCb) {
        // Logs in with WeChat profile values, sending the keys "openid", "nickname" and "avatar".
        OkGoUtils.RequestOption requestOption = new OkGoUtils.RequestOption();
        HashMap<String, String> params = new HashMap<>();
        params.put("openid", openid);
        params.put("nickname", nickname);
        params.put("avatar", avatar);
        requestOption.paramFileKeys = new ArrayList<>();
        requestOption.url = "http://api.app.example/api/login/wx_login";
        requestOption.params = params;
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        // Dispatches with isNormalDeal false.
        requestOption.isNormalDeal = false;
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * Posts to the same address as wxlogin but adds "mobile", "code", "invite_code" and
     * "password", so the two helpers differ only in the keys they send. Note that the Java
     * argument inviteCode is sent under the key "invite_code".
     */
    public static void wxbindlogin(String openid, String nickname, String avatar,String mobile,String code,String inviteCode,String password, AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption requestOption = new OkGoUtils.RequestOption();
        HashMap<String, String> params = new HashMap<>();
        params.put("openid", openid);
        params.put("nickname", nickname);
        params.put("avatar", avatar);
        params.put("mobile", mobile);
        params.put("code", code);
        params.put("invite_code", inviteCode);
        // The password is put into the map as given; this class does not transform it.
        params.put("password", password);
        requestOption.paramFileKeys = new ArrayList<>();
        requestOption.url = "http://api.app.example/api/login/wx_login";
        requestOption.params = params;
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        requestOption.isNormalDeal = false;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * Binds WeChat to the current account through its own login-path endpoint, with the same three
     * keys as wxlogin.
     */
    public static void bindwx(String openid, String nickname, String avatar, AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption requestOption = new OkGoUtils.RequestOption();
        HashMap<String, String> params = new HashMap<>();
        params.put("openid", openid);
        params.put("nickname", nickname);
        params.put("avatar", avatar);
        requestOption.paramFileKeys = new ArrayList<>();
        requestOption.url = "http://api.app.example/api/login/wx_bind";
        requestOption.params = params;
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        requestOption.isNormalDeal = false;
        // Dispatches with the false flag.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * Fetches constitution courses from the Index path with isNormalDeal false, unlike the other
     * Index helpers.
     */
    public static void getCouse(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption requestOption = new OkGoUtils.RequestOption();
        requestOption.paramFileKeys = new ArrayList<>();
        requestOption.url = "http://api.app.example/api/Index/tizhi_class";
        requestOption.params = params;
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        requestOption.isNormalDeal = false;
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * Requests an SMS code; the "type" string is sent as given, and its allowed values are defined
     * by the server, not checked here.
     */
    public static void sendSms(String mobile,String type,AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption requestOption = new OkGoUtils.RequestOption();
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("type", type);
        requestOption.paramFileKeys = new ArrayList<>();
        requestOption.url = "http://api.app.example/api/login/send_sms";
        requestOption.params = params;
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        // Dispatches with isNormalDeal false, like the login helpers.
        requestOption.isNormalDeal = false;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 微信支付:单独购买
     */
    public static void wxBuySingle(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Starts a WeChat single purchase; wxBuyPack is the package variant.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/Pay/wxBuySingle";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Standard dispatch with the true flag.
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 微信支付:套餐购买
     */
    public static void wxBuyPack(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Starts a WeChat package purchase through the Pay path.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url= "http://api.app.example/api/Pay/wxBuyPack";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Dispatches with isNormalDeal true.
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 爆款商品列表
     */
    public static void goodsList(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Lists best-selling goods from the shop path; paging or filter keys must come in params.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/shop/goods_list";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Standard dispatch with the true flag.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 商品详情
     */
    public static void goods_details(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Fetches one product's detail.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/shop/goods_details";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Dispatches with isNormalDeal true.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 获取商品规格套餐
     */
    public static void goods_meal(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Fetches a product's specification packages; meal_details then fetches one package's
        // detail from a sibling endpoint.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/shop/goods_meal";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Standard dispatch with the true flag.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 获取商品规格套餐详情
     */
    public static void meal_details(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Fetches detail for one specification package.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/shop/meal_details";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Dispatches with isNormalDeal true.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 加入购物车
     */
    public static void inCart(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Adds an item to the cart through the Cart path; the quantity must be a string value.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/Cart/inCart";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Standard dispatch with the true flag.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 确认订单（发起购买）
     */
    public static void onlyRefer(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Confirms a single-item order through the Order path, separate from
        // myShoppingCartListSubmit's cart checkout.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/Order/onlyRefer";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Dispatches with isNormalDeal true.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 发起拼团
     */
    public static void groupRefer(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Starts a group-buy order through the Grouporder path.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/Grouporder/groupRefer";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Standard dispatch with the true flag.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 获取默认收货地址
     */
    public static void defaultAddress(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Reads the default address with isNormalDeal false, unlike the other Address helpers,
        // which set it true.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/Address/defaultAddress";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=false;
        // Dispatches with the false flag.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 获取商城的轮播图
     */
    public static void shopBanner(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Loads shop banner data; homeBanner fetches the home-page banners from a different
        // endpoint.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/shop/banner";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Standard dispatch with the true flag.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 获取主页、品牌、分类头部图片
     */
    public static void shopImage(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Fetches header images; which page's images are returned depends on the keys the caller
        // puts in params.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/shop/image";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Dispatches with isNormalDeal true.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 获取周边门店列表
     */
    public static void agencys(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Lists nearby stores from the shop path.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/shop/agencys";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Standard dispatch with the true flag.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 获取商品优惠券列表
     */
    public static void couponList(Map<String, ?> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Lists coupons usable on an order, taking Map<String, ?> parameters.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/Order/couponList";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Dispatches with isNormalDeal true.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 可用抵用券查询
     */
    public static void happy_coupon(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Queries usable vouchers; giveHappyCoupon, which claims them, uses a different flag
        // value.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/shop/happy_coupon";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Standard dispatch with the true flag.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 专属优惠券领取
     */
    public static void exclusiveCoupon(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Claims an exclusive coupon from the shop path.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/shop/exclusive_coupon";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Dispatches with isNormalDeal true.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 满减券领取
     */
    public static void giveHappyCoupon(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Claims a discount coupon with isNormalDeal false, unlike most other shop helpers.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/shop/give_happy_coupon";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=false;
        // Dispatches with the false flag.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 商品收藏
     */
    public static void goodsCollect(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Adds a product to favourites; myCollectList reads those favourites back.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/shop/goods_collect";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Standard dispatch with the true flag.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 提交领取代金券
     */
    public static void getCoupon(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // The address uses a capital S in Shop, unlike the other shop helpers; keep it as written
        // unless the server's path handling is known.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/Shop/getNewCoupon";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Dispatches with isNormalDeal true.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 礼品卡列表
     */
    public static void cardList(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Lists gift cards usable on an order through the Order path, which is different from
        // giftCardList and myGiftCardList.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/Order/cardList";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Standard dispatch with the true flag.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 提交购买订单
     */
    public static void orderPay(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Submits payment for an order; each call sends a new request, with no guard against
        // repeats in this class.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/Order/orderPay";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Dispatches with isNormalDeal true.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 获取订单列表
     */
    public static void orderList(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Lists orders; paging and status keys come from the caller's params.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/Order/orderList";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Standard dispatch with the true flag.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 订单取消/删除
     */
    public static void cancelOrder(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Cancels or deletes an order with isNormalDeal false, unlike the other Order helpers.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/Order/cancelOrder";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=false;
        // Dispatches with the false flag.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 获取订单详情
     */
    public static void orderDetail(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Fetches one order's detail.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/Order/orderDetail";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Standard dispatch with the true flag.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 查看物流
     */
    public static void seePost(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Fetches shipping tracking for an order.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/Order/seePost";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Dispatches with isNormalDeal true.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 申请售后
     */
    public static void refund(Map<String, ?> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Requests after-sale service, taking Map<String, ?>, so non-string values such as lists
        // can be passed for OkGoUtils to encode.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/Order/refund";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Standard dispatch with the true flag.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 获取物流列表
     */
    public static void refundLogisticsList(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Lists courier companies from the shop path; the chosen entry is then sent with
        // refundLogisticsUpload.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/shop/post_list";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Dispatches with isNormalDeal true.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 提交物流单号
     */
    public static void refundLogisticsUpload(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Submits a return tracking number through the Afterorder path.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/Afterorder/writePost";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Standard dispatch with the true flag.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 取消退款申请
     */
    public static void cancelRefund(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Withdraws a refund request through the Order path.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/Order/cancelRefund";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Dispatches with isNormalDeal true.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 确认收货
     */
    public static void confirmOrder(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Confirms receipt of an order.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/Order/confirmOrder";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Standard dispatch with the true flag.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /***
     * 售后列表
     */
    public static void afterOrderList(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Lists after-sale cases from the Afterorder path; afterOrderListDetail reads one case.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/Afterorder/list";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Dispatches with isNormalDeal true.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /***
     * 售后详情
     */
    public static void afterOrderListDetail(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Fetches one after-sale case's detail.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/Afterorder/detail";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Standard dispatch with the true flag.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 获取礼品卡列表
     */
    public static void giftCardList(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Lists gift cards for sale from the shop path; giftCardDetail and the two payment helpers
        // below work on a single card.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/shop/card_list";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Dispatches with isNormalDeal true.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 温馨提示
     */
    public static void giftCardTips(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Fetches the tips text shown with gift cards.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/shop/warm";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Standard dispatch with the true flag.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 礼品卡详情
     */
    public static void giftCardDetail(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Fetches one gift card's detail.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/shop/card_details";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Dispatches with isNormalDeal true.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 礼品卡的支付宝支付
     */
    public static void giftCardDetailAliPay(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Starts an Alipay gift card payment through the shoppay path, not the Pay path used for
        // VIP and course purchases.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/shoppay/shop_zfb_card";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Standard dispatch with the true flag.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**
     * 礼品卡的微信支付
     */
    public static void giftCardDetailWxPay(HashMap<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        // Starts a WeChat gift card payment; it shares the shoppay path with giftCardDetailAliPay.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.paramFileKeys=new ArrayList<>();
        requestOption.url="http://api.app.example/api/shoppay/shop_card";
        requestOption.params=params;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        requestOption.isNormalDeal=true;
        // Dispatches with isNormalDeal true, like the Alipay variant, so both gift card payment
        // replies take the same handling.
        OkGoUtils.postJsonStringCallback(requestOption);
    }
}
