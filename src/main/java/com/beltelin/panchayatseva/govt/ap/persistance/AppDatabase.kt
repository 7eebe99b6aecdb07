/*
 * Declares the Room database: the sixteen entity tables it holds and sixteen abstract DAO getters,
 * one per table, whose implementations Room generates. The schema is version 1 with export off, so
 * no schema file is written. Any column change to an entity needs the version raised plus a
 * migration or fallback where the database is built, or opening an existing install fails.
 */
package com.beltelin.panchayatseva.govt.ap.persistance

import androidx.room.Database
import androidx.room.RoomDatabase
import com.beltelin.panchayatseva.govt.ap.persistance.dao.ActiveAuctionDao
import com.beltelin.panchayatseva.govt.ap.persistance.dao.AdvertisementDao
import com.beltelin.panchayatseva.govt.ap.persistance.dao.AuctionDao
import com.beltelin.panchayatseva.govt.ap.persistance.dao.CitizenDao
import com.beltelin.panchayatseva.govt.ap.persistance.dao.FamilyDao
import com.beltelin.panchayatseva.govt.ap.persistance.dao.HouseDao
import com.beltelin.panchayatseva.govt.ap.persistance.dao.InvoiceDao
import com.beltelin.panchayatseva.govt.ap.persistance.dao.KolagaramDao
import com.beltelin.panchayatseva.govt.ap.persistance.dao.PanchayatBankAccountDao
import com.beltelin.panchayatseva.govt.ap.persistance.dao.PanchayatResolutionDao
import com.beltelin.panchayatseva.govt.ap.persistance.dao.PanchayatStaffDao
import com.beltelin.panchayatseva.govt.ap.persistance.dao.PaymentTransactionDao
import com.beltelin.panchayatseva.govt.ap.persistance.dao.StepperStatusDao
import com.beltelin.panchayatseva.govt.ap.persistance.dao.TradeLicenseDao
import com.beltelin.panchayatseva.govt.ap.persistance.dao.VacantLandDao
import com.beltelin.panchayatseva.govt.ap.persistance.dao.VillageDao
import com.beltelin.panchayatseva.govt.ap.persistance.entity.ActiveAuction
import com.beltelin.panchayatseva.govt.ap.persistance.entity.Advertisement
import com.beltelin.panchayatseva.govt.ap.persistance.entity.AuctionData
import com.beltelin.panchayatseva.govt.ap.persistance.entity.Citizen
import com.beltelin.panchayatseva.govt.ap.persistance.entity.Family
import com.beltelin.panchayatseva.govt.ap.persistance.entity.House
import com.beltelin.panchayatseva.govt.ap.persistance.entity.Kolagaram
import com.beltelin.panchayatseva.govt.ap.persistance.entity.PanchayatBankAccount
import com.beltelin.panchayatseva.govt.ap.persistance.entity.PanchayatResolution
import com.beltelin.panchayatseva.govt.ap.persistance.entity.PanchayatStaff
import com.beltelin.panchayatseva.govt.ap.persistance.entity.TradeLicense
import com.beltelin.panchayatseva.govt.ap.persistance.entity.VacantLand
import com.beltelin.panchayatseva.govt.ap.persistance.entity.Village
import com.beltelin.panchayatseva.govt.ap.persistance.entity.dashboard.StepperStatus
import com.beltelin.panchayatseva.govt.ap.persistance.entity.invoice.Invoice
import com.beltelin.panchayatseva.govt.ap.persistance.entity.invoice.PaymentTransaction

/**
 * The app's local database. Get it through DatabaseProvider.
 */
@Database(
    entities = [
        Village::class, House::class, Kolagaram::class, Advertisement::class, VacantLand::class,
        TradeLicense::class, AuctionData::class, ActiveAuction::class, Citizen::class, Family::class,
        PanchayatStaff::class, PanchayatResolution::class, PanchayatBankAccount::class,
        Invoice::class, PaymentTransaction::class, StepperStatus::class,
    ],
    version = 1,
    exportSchema = false
)
/**
 * Room generates the concrete subclass. Callers go through DatabaseProvider rather than building
 * this class, so the same database instance serves every screen that asks for it.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun houseDao(): HouseDao
    /**
     * ActiveAuction rows refer to an AuctionData row through auctionDataId, so auction screens use
     * this DAO together with auctionDao.
     */
    abstract fun activeAuctionDao(): ActiveAuctionDao
    abstract fun kolagaramDao(): KolagaramDao
    abstract fun tradeLicenseDao(): TradeLicenseDao
    abstract fun advertisementDao(): AdvertisementDao
    abstract fun vacantLandDao(): VacantLandDao
    /**
     * Village rows also store street names and ward numbers as JSON text, read back by VillageDao.
     */
    abstract fun villageDao(): VillageDao
    /**
     * Invoice and PaymentTransaction are separate tables; transactions link to their invoice by
     * invoiceId, and paymentTransactionDao lists them.
     */
    abstract fun invoiceDao(): InvoiceDao
    /**
     * Citizen rows serve both people search and property owner lookup through propertyId, as the
     * vacant land list does.
     */
    abstract fun citizenDao(): CitizenDao
    abstract fun familyDao(): FamilyDao
    /**
     * auctionDao reads the AuctionData table, not ActiveAuction.
     */
    abstract fun auctionDao(): AuctionDao
    abstract fun panchayatStaffDao(): PanchayatStaffDao
    abstract fun panchayatResolutionDao(): PanchayatResolutionDao
    abstract fun panchayatBankAccountDao(): PanchayatBankAccountDao
    abstract fun paymentTransactionDao(): PaymentTransactionDao
    /**
     * Holds the rows of the StepperStatus entity from the dashboard package, read and written only
     * in bulk.
     */
    abstract fun stepperStatusDao(): StepperStatusDao
}
