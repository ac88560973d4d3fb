package com.renreren.utils.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * 描述:图片加载
 */
public class ImageLoader {

    /**
     * 基本图片加载
     *
     * @param url
     * @param img 需要展示图片的视图
     */
    public static void DownLoadPic(Context ctx, String url, ImageView img) {
        // SOURCE keeps only the original downloaded data on disk, so other sizes are decoded from
        // the cache without downloading again.
        Glide.with(ctx).load(url).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(img);
    }

    /**
     * 带有预览图
     *
     * @param url
     * @param perch 预览图片资源加载所需的本地资源Id,需要为R.drawable类型。
     * @param img   需要展示图片的视图
     */
    public static void DownLoadPic(Context ctx, String url, int perch, ImageView img) {
        // perch is shown until the download finishes.
        Glide.with(ctx).load(url).placeholder(perch).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(img);
    }

    /**
     * 图片加载错误展示
     *
     * @param url
     * @param perch 预览图片资源加载所需的本地资源Id,需要为R.drawable类型。
     * @param error 加载出错时需要加载的本地图片资源Id。
     * @param img   需要展示图片的视图
     */
    public static void DownLoadPic(Context ctx, String url, int perch, int error, ImageView img) {
        // error replaces the placeholder if the load fails.
        Glide.with(ctx).load(url).placeholder(perch).error(error).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(img);
    }

    /**
     * 图片加载错误展示
     *
     * @param url
     * @param perch 预览图片资源加载所需的本地资源Id,需要为R.drawable类型。
     * @param error 加载出错时需要加载的本地图片资源Id。
     * @param num   图像渐变过渡持续时间毫秒
     * @param img   需要展示图片的视图
     */
    public static void DownLoadCrossPic(Context ctx, String url, int perch, int error, int num,ImageView img) {
        // num is the fade length in milliseconds. For example, 300 fades the image in over 0.3 s.
        Glide.with(ctx).load(url).placeholder(perch).error(error).crossFade(num).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(img);
    }

    /**
     * 图片加载错误展示
     *
     * @param url
     * @param perch 预览图片资源加载所需的本地资源Id,需要为R.drawable类型。
     * @param error 加载出错时需要加载的本地图片资源Id。
     * @param img   需要展示图片的视图
     */
    public static void DownLoadCrossPic(Context ctx, String url, int perch, int error,ImageView img) {
        // crossFade() with no argument uses Glide's default fade duration.
        Glide.with(ctx).load(url).placeholder(perch).error(error).crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(img);
    }

    /**
     * 自定义加载图片特效及入场时间
     *
     * @param url
     * @param num 图像渐变过渡持续时间毫秒数
     * @param img 需要展示图片的视图
     */
    public static void DownLoadCrossPic(Context ctx, String url, int num,ImageView img) {
        // The later crossFade(num) sets the duration. No disk cache strategy is given, so Glide's
        // default applies here.
        Glide.with(ctx).load(url).crossFade().crossFade(num).into(img);
    }

    /**
     * 切成圆形图片
     *
     * @param url
     * @param perch 预览图片资源加载所需的本地资源Id,需要为R.drawable类型。
     * @param img   需要展示图片的视图
     */
    public static void DownLoadCirclePic(Context ctx, String url, int perch, ImageView img) {
        // No error image or disk cache strategy is set, so the defaults apply. The transform runs
        // on the decoded image before display.
        Glide.with(ctx).load(url).placeholder(perch).transform(new GlideCircleTransform(ctx)).into(img);
    }
}
