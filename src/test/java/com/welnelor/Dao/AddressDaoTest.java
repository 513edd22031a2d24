/*
 * Checks the address and place data access objects against a real SQLite database under
 * Robolectric. An address saved with its tanks and cylinders must read back whole, and state,
 * county and city lookups must filter correctly. Deleting an address must also remove its tank
 * rows. The builder helpers at the end make minimal model objects, and tankRows counts tank rows
 * with raw SQL so that check does not go through AddressDao.
 */
package com.welnelor.Dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.database.Cursor;

import com.welnelor.Model.Address;
import com.welnelor.Model.CountyStateData;
import com.welnelor.Model.FuelTank;
import com.welnelor.Model.TankCylinder;
import com.welnelor.dbadapter.DbHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AddressDaoTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The helper is a process-wide singleton; each test gets a fresh app and database.
        DbHelper.instance = null;
    }

    @Test
    public void addressStoredWithTwoTanksReadsBackWithBoth() {
        // Address 7 gets two tanks, so both the count and the order of the stored tank rows can be
        // checked.
        Address address = address(7, tank("101", "500"), tank("102", "250"));
        TankCylinder cylinder = new TankCylinder();
        cylinder.setId(31);
        cylinder.setPropaneCylinderId(4);
        cylinder.setQuantity("2");
        address.setTankCylinderArrayList(new ArrayList<>(Arrays.asList(cylinder)));
        new AddressDao(context).insertAddress(address, 3);

        // A new AddressDao does the read, so the values come back from the database rather than
        // from the object just inserted.
        Address stored = new AddressDao(context).getAddressFromId(7);

        assertEquals("1 Main St", stored.getStreet());
        // Tanks read back in the order they were given.
        assertEquals(2, stored.getFuelTypesArrayList().size());
        assertEquals("101", stored.getFuelTypesArrayList().get(0).getId());
        assertEquals("500", stored.getFuelTypesArrayList().get(0).getTankSize());
        assertEquals("102", stored.getFuelTypesArrayList().get(1).getId());
        assertEquals("250", stored.getFuelTypesArrayList().get(1).getTankSize());
        assertEquals(1, stored.getTankCylinderArrayList().size());
        assertEquals(4, stored.getTankCylinderArrayList().get(0).getPropaneCylinderId());
        assertEquals("2", stored.getTankCylinderArrayList().get(0).getQuantity());
    }

    @Test
    public void countiesAndCitiesAreFoundByStateAndCounty() {
        CountyStateDataDao dao = new CountyStateDataDao(context);
        // Queens has two cities and NY spans two counties, so each lookup must filter rather than
        // return every row.
        dao.insertCountyStateData(new ArrayList<>(Arrays.asList(
                place(1, "NY", "Kings", "Brooklyn"),
                place(2, "NY", "Queens", "Flushing"),
                place(3, "NY", "Queens", "Astoria"),
                place(4, "PA", "Bucks", "Newtown"))));

        assertEquals(Arrays.asList("NY", "PA"), sorted(dao.getStates()));
        assertEquals(Arrays.asList("Kings", "Queens"), sorted(dao.getCountyByState("NY")));
        // Cities by state span both NY counties, while Newtown in PA is left out.
        assertEquals(Arrays.asList("Astoria", "Brooklyn", "Flushing"), sorted(dao.getCityByState("NY")));
        assertEquals(Arrays.asList("Astoria", "Flushing"), sorted(dao.getCityByCounty("Queens")));
    }

    @Test
    public void deletingAnAddressDropsItsTanks() {
        AddressDao dao = new AddressDao(context);
        dao.insertAddress(address(7, tank("101", "500"), tank("102", "250")), 3);
        dao.insertAddress(address(8, tank("103", "120")), 3);

        // Deleting address 7 reports 1.
        assertEquals(1, dao.deleteAddressInfo(7));

        assertNull(dao.getAddressFromId(7));
        // tankRows queries fuel_tank_table directly, so the 0 shows the tank rows went with the
        // address.
        assertEquals(0, tankRows(7));
        // Address 8 keeps its single tank.
        assertEquals(1, dao.getAddressFromId(8).getFuelTypesArrayList().size());
    }

    private int tankRows(int addressId) {
        Cursor cursor = DbHelper.getInstance(context).openToRead()
                .rawQuery("SELECT count(*) FROM fuel_tank_table WHERE address_id=?", new String[]{String.valueOf(addressId)});
        // count(*) always yields exactly one row, so moveToFirst is enough.
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }

    private static Address address(int id, FuelTank... tanks) {
        Address address = new Address();
        address.setId(id);
        address.setStreet("1 Main St");
        address.setFuelTypesArrayList(new ArrayList<>(Arrays.asList(tanks)));
        return address;
    }

    private static FuelTank tank(String id, String size) {
        FuelTank tank = new FuelTank();
        tank.setId(id);
        tank.setTankSize(size);
        // Every tank uses fuel type 1; the tests vary only the id and size.
        tank.setFuelTypeId(1);
        return tank;
    }

    private static CountyStateData place(int id, String state, String county, String city) {
        CountyStateData data = new CountyStateData();
        data.setId(id);
        data.setState(state);
        data.setCounty(county);
        data.setCity(city);
        return data;
    }

    private static ArrayList<String> sorted(ArrayList<String> list) {
        // Sorts in place by natural order, so lists from the DAO compare equal whatever order the
        // query returned them in.
        list.sort(null);
        return list;
    }
}
