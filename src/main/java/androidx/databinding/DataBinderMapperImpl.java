package androidx.databinding;

/**
 * The app's root mapper, as the data-binding compiler writes it: joins the library adapters'
 * mapper and the module mappers in the tree. Each mapper's own dependencies are added by
 * MergedDataBinderMapper, which keeps one mapper per class.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    addMapper(new com.renvolia.framework.adverts.DataBinderMapperImpl());
    addMapper(new com.renvolia.framework.adverts.aim.DataBinderMapperImpl());
    addMapper(new com.renvolia.framework.adverts.google.admanager.DataBinderMapperImpl());
    addMapper(new com.renvolia.framework.adverts.obleno.DataBinderMapperImpl());
    addMapper(new com.renvolia.framework.analytics.DataBinderMapperImpl());
    addMapper(new com.renvolia.framework.audioplayer.triton.DataBinderMapperImpl());
    addMapper(new com.renvolia.framework.authentication.DataBinderMapperImpl());
    addMapper(new com.renvolia.framework.authentication.database.firebase.firestore.DataBinderMapperImpl());
    addMapper(new com.renvolia.framework.authentication.idp.facebook.DataBinderMapperImpl());
    addMapper(new com.renvolia.framework.authentication.idp.google.DataBinderMapperImpl());
    addMapper(new com.renvolia.framework.authentication.provider.firebase.DataBinderMapperImpl());
    addMapper(new com.renvolia.framework.debug.DataBinderMapperImpl());
    addMapper(new com.renvolia.framework.download.DataBinderMapperImpl());
    addMapper(new com.renvolia.framework.download.android.DataBinderMapperImpl());
    addMapper(new com.renvolia.framework.feed.DataBinderMapperImpl());
    addMapper(new com.renvolia.framework.feed.okhttp.DataBinderMapperImpl());
    addMapper(new com.renvolia.framework.fragments.DataBinderMapperImpl());
    addMapper(new com.renvolia.framework.gson.DataBinderMapperImpl());
    addMapper(new com.renvolia.framework.imageutils.DataBinderMapperImpl());
    addMapper(new com.renvolia.framework.lifecycle.DataBinderMapperImpl());
    addMapper(new com.renvolia.framework.location.DataBinderMapperImpl());
    addMapper(new com.renvolia.framework.player.DataBinderMapperImpl());
    addMapper(new com.renvolia.framework.player.common.DataBinderMapperImpl());
    addMapper(new com.renvolia.framework.player.exo.adsloader.ima.DataBinderMapperImpl());
    addMapper(new com.renvolia.framework.player.exo.common.DataBinderMapperImpl());
    addMapper(new com.renvolia.framework.record.microphone.DataBinderMapperImpl());
    addMapper(new com.renvolia.framework.videoplayer.exo.DataBinderMapperImpl());
    addMapper(new com.renvolia.framework.wearable.DataBinderMapperImpl());
    addMapper(new com.renvolia.templateapp.DataBinderMapperImpl());
    addMapper(new com.renvolia.templateapp.authentication.prisa.welsazo.DataBinderMapperImpl());
    addMapper(new com.renvolia.templateapp.authentication.provider.prisa.welsazo.DataBinderMapperImpl());
    addMapper(new com.renvolia.templateapp.authentication.ui.DataBinderMapperImpl());
    addMapper(new com.renvolia.templateapp.authentication.ui.prisa.welsazo.DataBinderMapperImpl());
    addMapper(new com.renvolia.templateapp.autmotiveservicelib.DataBinderMapperImpl());
    addMapper(new com.renvolia.templateapp.ninessologin.DataBinderMapperImpl());
    addMapper(new com.renvolia.templateapp.resources.DataBinderMapperImpl());
    addMapper(new com.renvolia.templateapp.wearable.common.DataBinderMapperImpl());
  }
}
