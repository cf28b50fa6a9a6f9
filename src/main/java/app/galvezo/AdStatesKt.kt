package app.galvezo

import com.ad.core.adBaseManager.AdEvent

/**
 * Groups ad states into playing and not playing; the when has no else, so every state must be
 * listed.
 */
fun AdEvent.a_2.c_2.isActivePlaying(): Boolean {

    return when(this) {

        AdEvent.a_2.c_2.a_3 -> true
        AdEvent.a_2.c_2.b_2 -> false
        AdEvent.a_2.c_2.c_3 -> false
        AdEvent.a_2.c_2.d_2 -> true
        AdEvent.a_2.c_2.e_2 -> false
        AdEvent.a_2.c_2.f_2 -> true
        AdEvent.a_2.c_2.g_2 -> true
        AdEvent.a_2.c_2.h_2 -> false
        AdEvent.a_2.c_2.i_2 -> true
        AdEvent.a_2.c_2.j_2 -> false
        AdEvent.a_2.c_2.k_2 -> false
        AdEvent.a_2.c_2.l -> false
        AdEvent.a_2.c_2.m_2 -> false
        AdEvent.a_2.c_2.n_2 -> false
        AdEvent.a_2.c_2.o_2 -> false
        AdEvent.a_2.c_2.p_2 -> false
        AdEvent.a_2.c_2.q_2 -> true
    }
}
