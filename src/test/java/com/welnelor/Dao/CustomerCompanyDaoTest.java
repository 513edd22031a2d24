/*
 * Checks the customer, company, company setting, division setting and division data access objects
 * against a fresh SQLite database under Robolectric. Each test inserts models built by the helpers
 * at the end and reads them back through the same DAO. It then clears the table to check what an
 * empty table gives. Most lookups give null, but getCompanyDetails gives an empty Company.
 */
package com.welnelor.Dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.welnelor.Model.Company;
import com.welnelor.Model.CompanySettings;
import com.welnelor.Model.Customer;
import com.welnelor.Model.Division;
import com.welnelor.Model.DivisionSettings;
import com.welnelor.dbadapter.DbHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CustomerCompanyDaoTest {

    private Context context;

    @Before
    public void setUp() {
        // Each test is a fresh app process: the helper singleton opens a new database.
        DbHelper.instance = null;
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void storedCustomerIsTheLoggedInOneUntilDeleted() {
        CustomerDao customerDao = new CustomerDao(context);
        // A fresh database has no customer, so getCustomer returns null.
        assertNull(customerDao.getCustomer());

        customerDao.insertData(customer(7, "old@example.com", "loyalty_program"));
        // Two customers are stored, and the one read back is 42, the later insert.
        customerDao.insertData(customer(42, "jane@example.com", "loyalty_program"));
        Customer stored = customerDao.getCustomer();
        assertEquals(42, stored.getId());
        assertEquals("jane@example.com", stored.getEmail());
        assertEquals("A-100", stored.getAccountNumber());
        assertEquals("12 Main St", stored.getBillingStreet());
        // The payment types are kept unchanged as one comma-separated string, trailing comma
        // included.
        assertEquals("Cash,Credit Card,", stored.getPaymentType());

        // updateLoginThrough with an empty string reads back as empty, not null.
        customerDao.updateLoginThrough(42, "");
        assertEquals("", customerDao.getCustomer().getLoginThrough());

        customerDao.deleteCustomer();
        assertNull(customerDao.getCustomer());
    }

    @Test
    public void companyIsReadBackAndClearedToAnEmptyCompany() {
        CompanyDao companyDao = new CompanyDao(context);
        Company company = new Company();
        company.setId(3);
        company.setName("Valley Gas");
        company.setPhoneNumber("555-0100");
        company.setEmail("office@example.com");
        company.setVisitUsLink("https://app.example/valley");
        // Every field set here is checked after the read below.
        companyDao.insertcompany(company);

        Company stored = companyDao.getCompanyDetails();
        assertEquals(3, stored.getId());
        assertEquals("Valley Gas", stored.getName());
        assertEquals("555-0100", stored.getPhoneNumber());
        assertEquals("office@example.com", stored.getEmail());
        assertEquals("https://app.example/valley", stored.getVisitUsLink());

        companyDao.clearTable();
        // After clearTable the read gives a Company with id 0 and a null link rather than null, so
        // callers get an object even with no company stored.
        assertEquals(0, companyDao.getCompanyDetails().getId());
        assertNull(companyDao.getCompanyDetails().getVisitUsLink());
    }

    @Test
    public void settingsAreFoundByNameAndDivision() {
        CompanySettingDao companySettingDao = new CompanySettingDao(context);
        companySettingDao.insertComSettings(companySetting("tank_size", "100,250,"));
        companySettingDao.insertComSettings(companySetting("invoice_title", "Propane Invoice"));
        // Settings are found by drop-down name, and the value comes back through
        // getGetDropDownValue.
        assertEquals("Propane Invoice", companySettingDao.getCompanySettings("invoice_title").getGetDropDownValue());
        assertEquals("100,250,", companySettingDao.getCompanySettings("tank_size").getGetDropDownValue());
        // A name that was never inserted gives null.
        assertNull(companySettingDao.getCompanySettings("minimum_gallons"));

        DivisionSettingDao divisionSettingDao = new DivisionSettingDao(context);
        divisionSettingDao.insertDivisionComSettings(divisionSetting(2, "minimum_gallons", "150"));
        // Both divisions store minimum_gallons with different values, so the lookup must match on
        // the division id as well as the name.
        divisionSettingDao.insertDivisionComSettings(divisionSetting(1, "minimum_gallons", "100"));
        assertEquals("150", divisionSettingDao.getDivisionCompanySettings(2, "minimum_gallons").getGetDropDownValue());
        assertEquals("100", divisionSettingDao.getDivisionCompanySettings(1, "minimum_gallons").getGetDropDownValue());
        // Division 3 has no setting, giving null.
        assertNull(divisionSettingDao.getDivisionCompanySettings(3, "minimum_gallons"));

        companySettingDao.clearTable();
        divisionSettingDao.clearTable();
        assertNull(companySettingDao.getCompanySettings("invoice_title"));
        assertNull(divisionSettingDao.getDivisionCompanySettings(2, "minimum_gallons"));
    }

    @Test
    public void divisionIsFoundByAWholeDeliveryZip() {
        DivisionDao divisionDao = new DivisionDao(context);
        // Delivery locations are a comma-separated zip list with a trailing comma; division 1
        // covers two zips.
        divisionDao.insertDivision(division(1, "86301,86305,"));
        divisionDao.insertDivision(division(2, "86314,"));

        assertEquals(1, divisionDao.getDivisionDetailsByZipCode("86305").getId());
        assertEquals(2, divisionDao.getDivisionDetailsByZipCode("86314").getId());
        // 8630 is a prefix of both division 1 zips yet matches nothing, so a zip must equal a
        // whole list entry.
        assertNull(divisionDao.getDivisionDetailsByZipCode("8630"));
        assertEquals("86314,", divisionDao.getDivisionDetailsByDivisionId(2).getDeliveryLocations());
        // getDivisionDetails lists both stored divisions.
        assertEquals(2, divisionDao.getDivisionDetails().size());

        divisionDao.clearTable();
        // A cleared table gives null for any division id.
        assertNull(divisionDao.getDivisionDetailsByDivisionId(1));
    }

    /**
     * Every customer shares the name, account, billing street and payment types; only the id,
     * email and loginThrough vary.
     */
    private static Customer customer(int id, String email, String loginThrough) {
        Customer customer = new Customer();
        customer.setId(id);
        customer.setName("Jane Doe");
        customer.setEmail(email);
        customer.setAccountNumber("A-100");
        customer.setBillingStreet("12 Main St");
        customer.setPaymentType("Cash,Credit Card,");
        customer.setLoginThrough(loginThrough);
        return customer;
    }

    private static CompanySettings companySetting(String name, String value) {
        CompanySettings settings = new CompanySettings();
        settings.setDropDownName(name);
        settings.setGetDropDownValue(value);
        return settings;
    }

    private static DivisionSettings divisionSetting(int divisionId, String name, String value) {
        DivisionSettings settings = new DivisionSettings();
        settings.setDivisonId(divisionId);
        settings.setDropDownName(name);
        settings.setGetDropDownValue(value);
        return settings;
    }

    /**
     * Division names are derived from the id, so id 2 gives Division 2.
     */
    private static Division division(int id, String deliveryLocations) {
        Division division = new Division();
        division.setId(id);
        division.setName("Division " + id);
        division.setDeliveryLocations(deliveryLocations);
        return division;
    }
}
