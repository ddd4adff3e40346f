package com.telnelia.model.impl.dao;

import androidx.annotation.Keep;

/**
 * Comment types of an order, in the order of the proto's OrderTypes.CommentTypesEnum, so a proto
 * constant's ordinal picks the constant of the same name.
 */
@Keep
public enum CommentTypes {

    UnknownCommentType,

    EtherPieceComment,

    EtherPieceTariff,

    EtherPieceUserExtraCharge,

    EtherPieceUserCarType,

    DriverPieceComment,

    DriverPieceTariff,

    DriverPieceUserExtraCharge,

    DriverPieceUserCarType,

    DriverPieceWebApiClientComment,

    TheirSozComment,

    OurSozComment,

    UNRECOGNIZED;

    public static CommentTypes valueOf(int ordinal) {
        return values()[ordinal];
    }
}
