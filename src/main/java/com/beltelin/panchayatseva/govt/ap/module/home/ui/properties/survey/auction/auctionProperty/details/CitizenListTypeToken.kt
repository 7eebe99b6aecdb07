/*
 * A Guava TypeToken subclass that captures List<Citizen>, so the element type is still known at
 * runtime despite erasure.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.auction.auctionProperty.details

import com.google.common.reflect.TypeToken
import com.beltelin.panchayatseva.govt.ap.persistance.entity.Citizen

class CitizenListTypeToken : TypeToken<List<Citizen>>()
