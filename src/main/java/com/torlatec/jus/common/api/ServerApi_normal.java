/*
 * Declares the content calls for app modules, circle lists, home configuration, goods detail,
 * search, version lookup and file upload. Most calls post a typed body model, but recommend and
 * search take a plain Object, so any shape the converter accepts is sent. circleList and
 * promotionalList post to the same circle list path with different body types. upload and uploadV2
 * also share one path and differ only in the result type they convert the reply to. Calls without
 * a body are still sent as POST.
 */
package com.torlatec.jus.common.api;

import com.torlatec.jus.common.model.AppInfo;
import com.torlatec.jus.common.model.BodyCheckVersion;
import com.torlatec.jus.common.model.BodyCircleList;
import com.torlatec.jus.common.model.BodyClipBoard;
import com.torlatec.jus.common.model.BodyDefault;
import com.torlatec.jus.common.model.BodyGoodsDetail;
import com.torlatec.jus.common.model.BodyHomeConfig;
import com.torlatec.jus.common.model.BodyModule;
import com.torlatec.jus.common.model.BodyPromotionalList;
import com.torlatec.jus.common.model.CommonListBean;
import com.torlatec.jus.common.model.FileUploadBean;
import com.torlatec.jus.dravora.model.CircleTitleBean;
import com.torlatec.jus.dravora.model.CirlcePlatformBean;
import com.torlatec.jus.tabmain.home.model.HomeDataBean;
import com.torlatec.jus.tabmain.home.model.WelcomeBean;
import com.torlatec.jus.tabmain.home.search.model.HomeTitleBean;
import com.torlatec.jus.tabmain.home.search.model.SearchRankBean;
import com.torlatec.jus.tabmain.home.search.model.SearchTitleBean;
import com.torlatec.jus.tabmine.fans.model.PlatformBean;
import com.torlatec.jus.tabmine.profit.model.ModuleBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Every path here starts with "/", so each call resolves from the host root of the base URL the
 * Retrofit instance was built with.
 */
public interface ServerApi_normal {

    //应用模块列表
    @POST("/shopping/appModules/list")
    Observable<HttpResult<List<ModuleBean>>> appModules(@Body BodyModule bodyModule);

    //一元圈列表数据
    @POST("/shopping/circle/list")
    Observable<HttpResult<CommonListBean<CirlcePlatformBean>>> circleList(@Body BodyCircleList bodyCircleList);


    //发布圈平台分类
    @POST("/shopping/other/material/type")
    Observable<HttpResult<List<CircleTitleBean>>> materialType();


    //一元圈平台分类
    @POST("/shopping/circle/type")
    Observable<HttpResult<List<CircleTitleBean>>> circleType();

    //剪贴版商品详情
    @POST("/shopping/home/clipBoard")
    Observable<HttpResult<PlatformBean>> clipBoard(@Body BodyClipBoard bodyClipBoard);

    //首页配置接口
    @POST("/shopping/home/configs/v2")
    Observable<HttpResult<HomeDataBean>> configs(@Body BodyHomeConfig bodyHomeConfig);

    //发布圈列表数据
    @POST("/shopping/circle/list")
    Observable<HttpResult<CommonListBean<CirlcePlatformBean>>> promotionalList(@Body BodyPromotionalList bodyPromotionalList);

    //详情
    @POST("/shopping/goods/detail")
    Observable<HttpResult<PlatformBean>> detail(@Body BodyGoodsDetail bodyGoodsDetail);

    //启动图
    @POST("/shopping/home/configs/open")
    Observable<HttpResult<ArrayList<WelcomeBean>>> configsOpen();

    /**
     * Sends a BodyCheckVersion and converts the reply payload into AppInfo; no version comparison
     * happens in this interface.
     */
    @POST("/shopping/app/version/getLastVersion")
    Observable<HttpResult<AppInfo>> getAppInfo(@Body BodyCheckVersion bodyCheckVersion);

    /**
     * 搜索排行
     */
    @POST("/shopping/home/getAllRanks")
    Observable<HttpResult<List<SearchRankBean>>> getAllRanks();


    /**
     * 上传图片
     */
    @Multipart
    @POST("/shopping/file/upload")
    Observable<HttpResult<Object>> upload(@Part MultipartBody.Part fileList);

    @POST("/shopping/file/upload")
    @Multipart
    Observable<HttpResult<FileUploadBean>> uploadV2(@Part MultipartBody.Part fileList);

    /**
     * 历史协议
     */
    @POST("/shopping/agreement/list")
    Observable<HttpResult<Object>> getAgreementList();

    /**
     * 推荐列表
     */
    @POST("/shopping/goods/recommend")
    Observable<HttpResult<CommonListBean<PlatformBean>>> recommend(@Body Object object);

    /**
     * 搜索商品接口
     */
    @POST("/shopping/goods/search")
    Observable<HttpResult<CommonListBean<PlatformBean>>> search(@Body Object object);

    /**
     * sort and sortV2 return List<SearchTitleBean> from sibling paths, so a caller can switch
     * between them without changing how it reads the result. sortDefault and sortDefaultV2 form
     * the same kind of pair for HomeTitleBean, with a BodyDefault body.
     */
    @POST("/shopping/home/sort")
    Observable<HttpResult<List<SearchTitleBean>>> sort();

    //搜索
    @POST("/shopping/home/sort/v2")
    Observable<HttpResult<List<SearchTitleBean>>> sortV2();

    //猜你喜欢 数据接口
    @POST("/shopping/home/sort/default/v2")
    Observable<HttpResult<List<HomeTitleBean>>> sortDefaultV2(@Body BodyDefault bodyDefault);

    //猜你喜欢 数据接口
    @POST("/shopping/home/sort/default")
    Observable<HttpResult<List<HomeTitleBean>>> sortDefault(@Body BodyDefault bodyDefault);

    //热门搜索
    @POST("/shopping/goods/hotKeywords")
    Observable<HttpResult<List<String>>> hotKeywords();

}
