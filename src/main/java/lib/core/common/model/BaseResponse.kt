package lib.core.common.model

/** Marker for beans the server returns as a response body. */
interface BaseResponse
