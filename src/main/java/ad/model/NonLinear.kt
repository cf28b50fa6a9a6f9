/*
 * Holds a non-linear ad's resources, click-through and click-tracking URLs, size, expansion and
 * scaling settings as mutable, nullable fields, all null by default, so any value left unset stays
 * null rather than taking a fallback.
 */
package ad.model

/**
 * The resource and tracking lists default to null rather than empty, so callers must tell a
 * missing list apart from an empty one; xmlString fulfils XmlSource.
 */
data class NonLinear(
    var staticResources: MutableList<StaticResource>? = null,
    var iFrameResources: MutableList<String>? = null,
    var htmlResources: MutableList<String>? = null,

    var adParameters: AdParameters? = null,

    /**
     * 广告点击后跳转的URL
     */
    var nonLinearClickThrough: String? = null,

    /**
     * 广告被点击的监测URL
     */
    var nonLinearClickTrackingList: MutableList<ClickTracking>? = null,


    var id: String? = null,       //非线性广告资源的唯一标识
    var width: Int? = null,       //非线性广告资源的宽度
    var height: Int? = null,       //非线性广告资源的高度
    var expandedWidth: Int? = null,
    var expandedHeight: Int? = null, //非线性广告资源可被展开时的高度
    var scalable: Boolean? = null,        //是否允许素材进行缩放
    var maintainAspectRatio: Boolean? = null, //缩放时是否等比例缩放
    var apiFramework: String? = null,        //素材支持的API框架；默认值为空

    /**
     * 广告素材的建议显示时长
     */
    var minSuggestedDuration: Double? = null,
    override var xmlString: String? = null
) : XmlSource
